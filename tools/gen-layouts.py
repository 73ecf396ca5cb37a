#!/usr/bin/env python3
"""Writes src/main/res/layout/<name>.xml for every binding class in
src/main/java/com/valterel/kahunas/databinding: the views each binding looks up, with their ids and
types, flat in one vertical LinearLayout under the root. Data-binding layouts are written in the
processed form (root tag "layout/<name>_0", "binding_N" tags), as ViewDataBinding.mapBindings reads
them. Run from the project root: python3 tools/gen-layouts.py"""
import glob
import os
import re

SRC = 'src/main/java/com/valterel/kahunas/databinding'
OUT = 'src/main/res/layout'
# ids the code names, to tell camelCase ids from snake_case ones
IDS = {i for f in glob.glob('src/main/java/com/valterel/**/*.*', recursive=True)
       for i in re.findall(r'\bR\.id\.(\w+)', open(f, errors='ignore').read())}
SHORT = ('android.widget.', 'android.view.', 'android.webkit.')
SCROLL = ('ScrollView', 'NestedScrollView', 'SwipeRefreshLayout', 'HorizontalScrollView')
GROUPS = ('Layout', 'ScrollView', 'CardView', 'RadioGroup', 'Toolbar', 'ViewPager', 'ViewGroup')
WEIGHTED = ('RecyclerView', 'ViewPager2', 'ViewPager', 'FragmentContainerView', 'fragment')
BUTTONS = ('Button', 'MaterialButton', 'AppCompatButton')
IMAGES = ('ImageView', 'ImageButton')
WEAK = ('in', 'as', 'again', 'area', 'item', 'items', 'type', 'set', 'day', 'store', 'up', 'out', 'mapping', 'alt')
NAV_HOSTS = ('nav_host_fragment', 'profile_nav_host', 'checkin_nav_host')
# screens whose content scrolls in a NestedScrollView (inside their SwipeRefreshLayout, or under their LinearLayout
# root), their lists showing every row
SCROLLED = ('dashboard_fragment', 'fragment_client_main', 'fragment_edit_workout_day_new',
            'fragment_log_workout_new')
# extra attributes by (layout, id or data-binding field); layout None: in every layout. Lines (split at \n) are written
# one a line; a line naming an attribute the view already has (its height, say) takes that one's place
EXTRA = {
    ('client_home_activity', 'bottom_nav'): 'app:menu="@menu/client_bottom_nav_menu"',
    ('client_home_activity', 'nav_host_fragment'): 'app:navGraph="@navigation/client_home_navigation"',
    ('fragment_coach_main', 'nav_view'): 'app:menu="@menu/coach_bottom_nav_menu"',
    ('calendar_day_layout_new', 'event_view'): 'android:background="@drawable/new_circular_background"',
    (None, 'pb'): 'style="?android:attr/progressBarStyleHorizontal"',  # cast to LayerDrawable
    ('activity_login', 'email_text_field'): 'android:hint="@string/email_hint" android:inputType="textEmailAddress"',
    ('activity_login', 'password_edit_text'): 'android:hint="@string/password_hint" android:inputType="textPassword"',
    ('activity_login', 'progress_view'): 'android:visibility="gone"',
    # the log screen's unit toggle, whose word the code writes in the accent, on a fill that word can be read on (the theme
    # fills it with the accent); its add button's word; a form's date field until a date is picked
    ('fragment_log_workout_new', 'change_weight_unit_button'): 'app:backgroundTint="@color/tagBackgroundColor"',
    ('fragment_log_workout_new', 'add_exercsie_button'): 'android:text="Add exercise"',
    ('item_form_input_date', 'input_text_view'): 'android:hint="Select a date"',
    ('fragment_message_list', 'message_list_view'): 'android:layout_weight="1"',
    ('fragment_group_action', 'membersRecyclerView'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_check_in', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_workout_day_new', 'exercise_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('new_item_log_sets_reps', 'sets_reps_recyclerview'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_exercises', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_home', 'clients_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_create_client', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('item_form_input_checkbox', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_client', 'sections_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_plans', 'sections_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_plans_list', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_plans_list_new', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_plans_list_new', 'swipe_refresh_layout'): 'android:visibility="gone"',
    ('client_data_tab_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_supplement_plan', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_coach_diet_plan', 'diet_meals_coachrecycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_plans_container', 'docs_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_client_main', 'sections_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('coach_diet_bottomsheet', 'diet_meals_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('edit_diet_day_fragment', 'meals_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_document_plan', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_document_plan_new', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_simple_plan_new', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_workout_day', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_edit_workout_day_new', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_create_circuit', 'cc_exercise_recyclerview'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('reorder_exercises_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_circuit', 'exercises_recyclerview'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('exercise_details_fragment', 'line_chart'): 'android:layout_height="200dp"',
    ('exercise_details_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('exercises_history_fragment', 'recycler_view'): 'android:nestedScrollingEnabled="false"\napp:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_calendar_requests', 'requests_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_circuits_list', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_client_check_ins', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_diet_plan', 'diet_meals_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('diet_chart_view', 'caloriesPieChartView'): 'android:layout_height="80dp"',
    ('diet_chart_view', 'proteinPieChartView'): 'android:layout_height="80dp"',
    ('diet_chart_view', 'carbsPieChartView'): 'android:layout_height="80dp"',
    ('diet_chart_view', 'fatPieChartView'): 'android:layout_height="80dp"',
    ('fragment_edit_full_meal_page', 'foods_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_fill_check_in', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_fill_daily_check_in', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_food_search', 'foods_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_goal_edit', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_search_food', 'foods_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_video_lib', 'recycler_view'): 'android:nestedScrollingEnabled="false"\napp:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_check_in_form', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_diet_day', 'meals_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_supplement_plan', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('fragment_view_workout_day', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('item_detailed_meal', 'foods_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('item_diet_plan_meal', 'diet_foods_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('item_exercise_loggable', 'sets_recycler'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('log_workout_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('logged_workout_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('view_daily_habits_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('workouts_history_fragment', 'recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('calendar_main_fragment', 'calendarView'): 'app:cv_dayViewResource="@layout/calendar_day_layout"\n'
                                                'app:cv_monthHeaderResource="@layout/calendar_day_legend"',
    ('fragment_coach_diet_plan', 'coach_diet_bottomsheet_layout'):
        'android:layout_width="match_parent"\nandroid:layout_height="wrap_content"\n'
        'app:layout_behavior="com.google.android.material.bottomsheet.BottomSheetBehavior"',
    ('fragment_exercise_details_new', 'line_chart'): 'android:layout_height="200dp"',
    ('menu_fragment', 'menu_recycler_view'): 'app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"',
    ('vault_view_fragment', 'recycler_view'): 'android:nestedScrollingEnabled="false"',
    # the dashboard's sheets: a chart has a height (a chart that wraps its content takes all the room a sheet gives, and the
    # views under it none; their dividers are LINES)
    ('weight_graph_filter_bottom_sheet', 'weightChart'): 'android:layout_height="200dp"',
    ('steps_graph_filter_bottom_sheet', 'stepsChart'): 'android:layout_height="200dp"',
    # plain Views that wrap their content take all the room their parent gives (in a list's row, none): the notifications'
    # unread mark is a small dot, and the time fields' empty view, which no code names, takes no room
    ('item_conversation', 'unread_view'): 'android:layout_width="8dp"\nandroid:layout_height="8dp"\n'
                                          'android:background="@drawable/new_circular_background_no_stroke"',
    ('create_exercise_type_time', 'empty_view'): 'android:layout_height="0dp"',
    ('fragment_fill_check_in', 'etSteps'): 'android:visibility="gone"',  # a text field no code names
    # on a screen with several weighted lists, the lists of extras (tags, attachments) wrap their rows and the content
    # lists share the rest
    ('fragment_view_workout_plan', 'attachments_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_view_workout_plan', 'tags_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_edit_detailed_plan', 'attachments_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_edit_detailed_plan', 'tags_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_view_circuit', 'tags_recyclerview'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_create_circuit', 'circuit_tags_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_create_workout_template', 'template_tags_recycler_view'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    ('fragment_view_workout_template', 'template_tags_recyclerview'): 'android:layout_height="wrap_content"\nandroid:layout_weight="0"',
    # a list the code sets to a fixed size (setHasFixedSize: it doesn't measure itself again when its rows come) gets a height
    # that fits its row (checkin_day_item: two lines of text and a 16dp tick, 54dp as drawn)
    ('dashboard_fragment', 'checkinDaysList'): 'android:layout_height="64dp"',
    ('app_tutorial_activity', 'checkinDaysList'): 'android:layout_height="64dp"\nandroid:layout_weight="0"',
    # (issue 40, area B) a holder that INSIDE gives a pager takes the rest of the screen, and so does the pager in it (with the
    # list sharing that room with it): views held in a LinearLayout get no weight of their own
    **{(n, i): 'android:layout_height="0dp"\nandroid:layout_weight="1"' for n, ids in (
        ('fragment_view_workout_plan', 'tabContainer view_pager'),
        ('fragment_edit_detailed_plan', 'content_container view_pager'),
        ('fragment_exercise_details_new', 'sucsses_view view_pager recycler_view')) for i in ids.split()},
    # an exercise's letter tag: a SquareLayout is as tall as it is wide, so across the row it stood a screen high
    **{k: 'android:layout_width="32dp"' for k in (
        ('new_item_exercise_loggable_redesigned', 'exercise_alpha_tag_container'),
        ('view_exercise_item', 'exerciseAlphaTagExerciseConatiner'))},
}
# views put inside another of the layout's views (by id, or data-binding field when it has none): (layout, id) -> the
# view that holds them
INSIDE = {
    ('fragment_calendar_event_view', 'reject_button'): 'request_view',
    ('fragment_calendar_event_view', 'approve_button'): 'request_view',
    ('create_vault_fragment', 'file_icon_image'): 'file_view',
    ('create_vault_fragment', 'file_title_text_view'): 'file_view',
    ('create_vault_fragment', 'upload_icon_image'): 'file_view',
    ('create_vault_fragment', 'upload_title_text_view'): 'file_view',
    ('dashboard_fragment', 'checkInTvTitle'): 'checkinContainer',
    ('dashboard_fragment', 'checkin_textview'): 'checkinContainer',
    ('dashboard_fragment', 'checkNextArrow'): 'checkinContainer',
    ('dashboard_fragment', 'checkin_for_today_middle_aligned'): 'checkinContainer',
    ('dashboard_fragment', 'currentWorkoutProgramTitle'): 'workout_container',
    ('dashboard_fragment', 'currentWorkoutTitleOnlyWhenNoDay'): 'workout_container',
    ('dashboard_fragment', 'currentWorkoutTitle'): 'workout_container',
    ('dashboard_fragment', 'arrowIc'): 'workout_container',
    ('dashboard_fragment', 'linearLayout5'): 'goalTimerContainer',
    ('dashboard_fragment', 'weeksTv'): 'linearLayout5',
    ('dashboard_fragment', 'weeksTitleTv'): 'linearLayout5',
    ('dashboard_fragment', 'goalWeekSeparator'): 'linearLayout5',
    ('dashboard_fragment', 'daysWeekConatiner'): 'linearLayout5',
    ('dashboard_fragment', 'goalDaysSeparator'): 'linearLayout5',
    ('dashboard_fragment', 'hoursWeekConatiner'): 'linearLayout5',
    ('dashboard_fragment', 'daysTv'): 'daysWeekConatiner',
    ('dashboard_fragment', 'daysTitleTv'): 'daysWeekConatiner',
    ('dashboard_fragment', 'hoursTv'): 'hoursWeekConatiner',
    ('dashboard_fragment', 'hoursTitleTv'): 'hoursWeekConatiner',
    ('fragment_calendar_event_view', 'location_text_view'): 'location_view',
    ('fragment_calendar_event_view', 'workout_text_view'): 'workout_view',
    ('fragment_calendar_event_view', 'client_text_view'): 'client_view',
    ('fragment_complete_workout', 'save_template_complete_checkmark'): 'save_template_complete_button',
    ('fragment_complete_workout', 'workout_time_textview'): 'workout_time_picker_container',
    ('fragment_complete_workout', 'workout_time_edit'): 'workout_time_picker_container',
    ('fragment_create_new_exercise', 'ce_upload_photo_btn_title'): 'ce_upload_photo_btn',
    ('fragment_create_new_exercise', 'ce_upload_video_btn_title'): 'ce_upload_video_btn',
    ('fragment_diet_plan', 'prev_month_image'): 'prev_date_button',
    ('fragment_diet_plan', 'next_month_image'): 'next_date_button',
    ('fragment_view_check_in_container', 'avatar_image_view'): 'top_user_view',
    ('fragment_view_check_in_container', 'user_name_text_view'): 'top_user_view',
    ('fragment_view_plans_container', 'doc_icon'): 'doc_attached_view',
    ('fragment_view_plans_container', 'doc_title'): 'doc_attached_view',
    ('fragment_view_plans_container', 'video_icon'): 'video_attached_view',
    ('fragment_view_plans_container', 'video_title'): 'video_attached_view',
    ('fragment_view_workout_plan', 'program_overview_title'): 'program_overview_container',
    ('fragment_view_workout_plan', 'arrow'): 'program_overview_container',
    ('item_coachdiet_plan_meal', 'tvkcal'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tvprotein'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tvcarbs'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tvfat'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_fiber'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_monounsaturated'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_polyols'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_polyunsaturated'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_salt'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_saturated'): 'scrollview_flexbox',
    ('item_coachdiet_plan_meal', 'tv_sugar'): 'scrollview_flexbox',
    ('item_exercise_new', 'new_video_thumbnail'): 'new_video_button',
    ('item_exercise_new', 'new_video_play_button'): 'new_video_button',
    ('item_form_input_habit_radio', 'yes_image_view'): 'yes_view',
    ('item_form_input_habit_radio', 'no_image_view'): 'no_view',
    ('item_form_input_habit_radio', 'not_today_image_view'): 'not_today_view',
    ('item_graph', 'title_text_view'): 'title_view',
    ('item_graph', 'arrow_image'): 'title_view',
    ('item_graph', 'prev_date_image_view'): 'prev_date_button',
    ('item_graph', 'next_date_image_view'): 'next_date_button',
    ('new_item_exercise_loggable_redesigned', 'new_video_thumbnail'): 'new_video_button',
    ('new_item_exercise_loggable_redesigned', 'new_video_play_button'): 'new_video_button',
    ('new_item_exercise_loggable_redesigned', 'notes_text_view'): 'notes_view',
    ('new_item_exercise_loggable_redesigned', 'notes_btn'): 'notes_view',
    ('new_item_exercise_loggable_redesigned', 'reps_text_view_title'): 'reps_view_new',
    ('new_item_exercise_loggable_redesigned', 'reps_text_view_second_new'): 'reps_view_new',
    ('new_item_exercise_loggable_redesigned', 'warmup_cooldown_complete_checkmark'): 'warmup_cooldown_complete_button',
    ('new_item_log_distance', 'distance_complete_checkmark'): 'distance_complete_button',
    ('new_item_log_kcal', 'kcal_complete_checkmark'): 'kcal_complete_button',
    ('new_item_log_reps', 'reps_complete_checkmark'): 'reps_complete_button',
    ('new_item_log_sets_reps_single_set', 'sets_reps_complete_checkmark'): 'sets_reps_complete_button',
    ('new_item_log_time', 'time_complete_checkmark'): 'time_complete_button',
    ('shopping_list_days_single_item', 'day_count'): 'day_count_edit_container',
    ('view_daily_habits_fragment', 'prev_date_image_view'): 'prev_date_button',
    ('view_daily_habits_fragment', 'next_date_image_view'): 'next_date_button',
    ('view_daily_water_intake_fragment', 'prev_date_image_view'): 'prev_date_button',
    ('view_daily_water_intake_fragment', 'next_date_image_view'): 'next_date_button',
    ('view_daily_weight_fragment', 'prev_date_image_view'): 'prev_date_button',
    ('view_daily_weight_fragment', 'next_date_image_view'): 'next_date_button',
    ('fragment_client_check_ins', 'no_checkins_view'): 'scroll_view',
    ('fragment_notifications', 'no_notifications_view'): 'scroll_view',
    ('fragment_view_client', 'loading_dialog_layout'): 'loading_container',
    ('view_daily_habits_fragment', 'monday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'tuesday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'wednesday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'thursday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'friday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'saturday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'sunday_tv'): 'week_titles_for_client',
    ('view_daily_habits_fragment', 'day_title_mon'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_tue'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_wed'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_thu'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_fri'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_sat'): 'week_titles_for_coach',
    ('view_daily_habits_fragment', 'day_title_sun'): 'week_titles_for_coach',
    ('diet_chart_view', 'caloriesValueText'): 'chart_calories_container',
    ('diet_chart_view', 'caloriesPieChartView'): 'chart_calories_container',
    ('diet_chart_view', 'calories_value_title'): 'chart_calories_container',
    ('diet_chart_view', 'proteinValueText'): 'chart_protein_container',
    ('diet_chart_view', 'proteinPieChartView'): 'chart_protein_container',
    ('diet_chart_view', 'protein_value_title'): 'chart_protein_container',
    ('diet_chart_view', 'carbsValueText'): 'chart_carbs_container',
    ('diet_chart_view', 'carbsPieChartView'): 'chart_carbs_container',
    ('diet_chart_view', 'carbs_value_title'): 'chart_carbs_container',
    ('diet_chart_view', 'fatValueText'): 'chart_fat_container',
    ('diet_chart_view', 'fatPieChartView'): 'chart_fat_container',
    ('diet_chart_view', 'fat_value_title'): 'chart_fat_container',
    ('diet_chart_view', 'chart_calories_container'): 'calories_view',
    ('diet_chart_view', 'chart_protein_container'): 'calories_view',
    ('diet_chart_view', 'chart_carbs_container'): 'calories_view',
    ('diet_chart_view', 'chart_fat_container'): 'calories_view',
    # a group's title word in the bar the code shows for supersets and circuits only
    ('item_exercise_container_new', 'superset_title_textview'): 'superset_title',
    ('item_exercise_container_new', 'circuit_set_title_textview'): 'circuit_set_title',
    # the new event form's fields, each in the view the code shows or hides for it, under that view's word (TEXTS)
    ('edit_calendar_event_fragment', 'name_input_text'): 'name_view',
    ('edit_calendar_event_fragment', 'type_spinner'): 'type_view',
    ('edit_calendar_event_fragment', 'color_view'): 'event_color_view',
    ('edit_calendar_event_fragment', 'client_input_text'): 'client_view',
    ('edit_calendar_event_fragment', 'remove_client_button'): 'client_view',
    ('edit_calendar_event_fragment', 'workout_input_text'): 'workout_view',
    ('edit_calendar_event_fragment', 'remove_workout_button'): 'workout_view',
    ('edit_calendar_event_fragment', 'description_input_text'): 'description_view',
    ('edit_calendar_event_fragment', 'location_input_text'): 'location_view',
    ('edit_calendar_event_fragment', 'start_date_input_text'): 'start_date_view',
    ('edit_calendar_event_fragment', 'start_time_input_text'): 'start_date_view',
    ('edit_calendar_event_fragment', 'end_date_input_text'): 'end_date_view',
    ('edit_calendar_event_fragment', 'end_time_input_text'): 'end_date_view',
    # the weekly check-in's date and time, and its terms, in the views the code shows or hides for them
    ('fragment_fill_check_in', 'date_title_text'): 'date_time_view',
    ('fragment_fill_check_in', 'date_input_text'): 'date_time_view',
    ('fragment_fill_check_in', 'time_title_text'): 'date_time_view',
    ('fragment_fill_check_in', 'time_input_text'): 'date_time_view',
    ('fragment_fill_check_in', 'terms_checkbox'): 'terms_checkbox_view',
    ('fragment_fill_check_in', 'terms_button'): 'terms_checkbox_view',
    # issue 40 item 1 (nutrition, cardio, dashboard cards and sheets, daily weight, settings): each view in the view the
    # code shows or hides for it (its title, field, button or list). Left outside: views the code shows while it hides that
    # view (the steps card's empty view and its dates, the day editor's Macros button), and views it shows or hides on
    # their own or keep shown (the graph sheets' from and to dates, the coach log's date range, the complete-day button)
    # (a food row's checkbox, shown only in selection mode)
    ('item_diet_macros', 'checkbox'): 'checkbox_container',
    ('view_diet_macros', 'calories_value_text'): 'calories_view',
    ('view_diet_macros', 'protein_value_text'): 'protein_view',
    ('view_diet_macros', 'carbs_value_text'): 'carbs_view',
    ('view_diet_macros', 'fat_value_text'): 'fat_view',
    # (a total-for-day plan hides its meals and their add button, and shows edit_macros_button instead)
    ('edit_diet_day_fragment', 'meals_recycler'): 'meals_view',
    ('edit_diet_day_fragment', 'add_item_button'): 'meals_view',
    # (the column titles over a macros-only day's rows)
    ('fragment_view_diet_day', 'calories_macros_title'): 'macros_view',
    ('fragment_view_diet_day', 'protein_macros_title'): 'macros_view',
    ('fragment_view_diet_day', 'carbs_macros_title'): 'macros_view',
    ('fragment_view_diet_day', 'fat_macros_title'): 'macros_view',
    # (a meal's macros, each in the box the plan's settings hide, the boxes in the row a completed meal hides; its Add
    # food and Complete, which view-only mode hides with addfoodcontainer)
    ('item_diet_plan_meal', 'calories_view'): 'calories_view_container',
    ('item_diet_plan_meal', 'protein_view'): 'protein_view_container',
    ('item_diet_plan_meal', 'carbs_view'): 'carbs_view_container',
    ('item_diet_plan_meal', 'fat_view'): 'fat_view_container',
    ('item_diet_plan_meal', 'calories_view_container'): 'mealnutrientscontainer',
    ('item_diet_plan_meal', 'protein_view_container'): 'mealnutrientscontainer',
    ('item_diet_plan_meal', 'carbs_view_container'): 'mealnutrientscontainer',
    ('item_diet_plan_meal', 'fat_view_container'): 'mealnutrientscontainer',
    ('item_diet_plan_meal', 'add_food_text_view'): 'addfoodcontainer',
    ('item_diet_plan_meal', 'complete_text_view'): 'addfoodcontainer',
    # (a custom food's typed macros and serving, shown instead of the read-only view_diet_macros)
    ('fragment_add_food', 'calories_input_text'): 'macros_input_view',
    ('fragment_add_food', 'protein_input_text'): 'macros_input_view',
    ('fragment_add_food', 'carbs_input_text'): 'macros_input_view',
    ('fragment_add_food', 'fat_input_text'): 'macros_input_view',
    ('fragment_add_food', 'serving_size_input_text'): 'macros_input_view',
    ('fragment_add_food', 'serving_spinner'): 'macros_input_view',
    # (the column titles over the found foods, hidden while nothing is found)
    ('fragment_search_food', 'title_text_view'): 'titles_view',
    ('fragment_search_food', 'serving_text_view'): 'titles_view',
    ('fragment_search_food', 'calories_text_view'): 'titles_view',
    ('fragment_search_food', 'protein_text_view'): 'titles_view',
    ('fragment_search_food', 'carbs_text_view'): 'titles_view',
    ('fragment_search_food', 'fat_text_view'): 'titles_view',
    # (a logged cardio's values: steady state or intervals, its heart rate, calories and notes when set)
    ('fragment_view_logged_cardio', 'notes_text_view'): 'notes_view',
    ('fragment_view_logged_cardio', 'calories_text'): 'calories_view',
    ('fragment_view_logged_cardio', 'liss_time_text'): 'liss_view',
    ('fragment_view_logged_cardio', 'liss_heart_rate_view'): 'liss_view',
    ('fragment_view_logged_cardio', 'liss_heart_rate_text'): 'liss_heart_rate_view',
    ('fragment_view_logged_cardio', 'hiit_rounds_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_rest_heart_rate_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_rest_time_min_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_rest_time_min_unit_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_rest_time_sec_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_rest_time_sec_unit_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_active_heart_rate_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_active_time_min_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_active_time_min_unit_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_active_time_sec_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_active_time_sec_unit_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_total_time_min_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_total_time_min_unit_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_total_time_sec_text'): 'hiit_view',
    ('fragment_view_logged_cardio', 'hiit_total_time_sec_unit_text'): 'hiit_view',
    # (the cardio form: the steady-state or the interval fields, each field in its row; the date and the time)
    ('log_cardio_fragment', 'liss_minutes_input_text'): 'liss_time_view',
    ('log_cardio_fragment', 'liss_heart_rate_input_text'): 'liss_heart_rate_view',
    ('log_cardio_fragment', 'liss_time_view'): 'steady_view',
    ('log_cardio_fragment', 'liss_heart_rate_view'): 'steady_view',
    ('log_cardio_fragment', 'hiit_rounds_input_text'): 'hiit_rounds_view',
    ('log_cardio_fragment', 'hiit_heart_rate_input_text'): 'hiit_heart_rate_view',
    ('log_cardio_fragment', 'hiit_rest_minutes_input_text'): 'hiit_rest_time_view',
    ('log_cardio_fragment', 'hiit_rest_sec_input_text'): 'hiit_rest_time_view',
    ('log_cardio_fragment', 'hiit_active_heart_rate_input_text'): 'hiit_active_heart_rate_view',
    ('log_cardio_fragment', 'hiit_active_minutes_input_text'): 'hiit_active_time_view',
    ('log_cardio_fragment', 'hiit_active_sec_input_text'): 'hiit_active_time_view',
    ('log_cardio_fragment', 'hiit_rounds_view'): 'hiit_view',
    ('log_cardio_fragment', 'hiit_heart_rate_view'): 'hiit_view',
    ('log_cardio_fragment', 'hiit_rest_time_view'): 'hiit_view',
    ('log_cardio_fragment', 'hiit_active_heart_rate_view'): 'hiit_view',
    ('log_cardio_fragment', 'hiit_active_time_view'): 'hiit_view',
    ('log_cardio_fragment', 'log_cardio_date_input_text'): 'log_cardio_date_view',
    ('log_cardio_fragment', 'log_cardio_date_view'): 'log_cardio_date_container',
    ('log_cardio_fragment', 'log_cardio_time_input_text'): 'log_cardio_time_container',
    # (the dashboard's steps card: the chart, which it hides with no steps; the empty view's message, which it also shows
    # when the feature isn't available and the chart is gone; the dates under the empty chart. Weight: the chart its data
    # binding hides with no weights)
    ('steps_chart_item', 'ChartProgressBar'): 'stepsContainer',
    ('steps_chart_item', 'steps_not_data_textview'): 'stepsEmptyChartContainer',
    ('steps_chart_item', 'firstStepsoffSetDateTextView'): 'stepsBottomDates',
    ('steps_chart_item', 'secondStepsoffSetDateTextView'): 'stepsBottomDates',
    ('steps_chart_item', 'thirdStepsoffSetDateTextView'): 'stepsBottomDates',
    ('steps_chart_item', 'fourStepsDateTextView'): 'stepsBottomDates',
    ('weight_chart_item', 'weightChart'): 'weightContainer',
    # (the tutorial's goal countdown, hidden with its title at the progress step, as the dashboard's)
    ('app_tutorial_activity', 'linearLayout5'): 'goalTimerContainer',
    ('app_tutorial_activity', 'weeksTv'): 'linearLayout5',
    ('app_tutorial_activity', 'weeksTitleTv'): 'linearLayout5',
    ('app_tutorial_activity', 'goalWeekSeparator'): 'linearLayout5',
    ('app_tutorial_activity', 'daysWeekConatiner'): 'linearLayout5',
    ('app_tutorial_activity', 'goalDaysSeparator'): 'linearLayout5',
    ('app_tutorial_activity', 'hoursWeekConatiner'): 'linearLayout5',
    ('app_tutorial_activity', 'daysTv'): 'daysWeekConatiner',
    ('app_tutorial_activity', 'daysTitleTv'): 'daysWeekConatiner',
    ('app_tutorial_activity', 'hoursTv'): 'hoursWeekConatiner',
    ('app_tutorial_activity', 'hoursTitleTv'): 'hoursWeekConatiner',
    # (the old client home's steps counter)
    ('fragment_client_main', 'llStepsCounterBg'): 'clStepsCounterContainer',
    ('fragment_client_main', 'tvSteps'): 'llStepsCounterBg',
    ('fragment_client_main', 'tvStepsCounter'): 'llStepsCounterBg',
    # (the 1RM calculator's number picker, with what it enters and its Done, which hides it)
    ('fragment_calculator', 'entr_field'): 'number_picker_layout',
    ('fragment_calculator', 'number_picker'): 'number_picker_layout',
    ('fragment_calculator', 'done_btn'): 'number_picker_layout',
    # (the graph sheets: the short custom range's notice, the loading view's spinner, the weight sheet's empty view)
    ('graph_filter_menu_option', 'custom_range_tv'): 'custom_range_container',
    ('water_intake_bottom_sheet', 'progress_bar'): 'progress_dialog',
    ('weight_graph_filter_bottom_sheet', 'progress_bar'): 'progress_dialog',
    ('weight_graph_filter_bottom_sheet', 'icon_no_data_found'): 'weightEmptyChartContainer',
    ('weight_graph_filter_bottom_sheet', 'title_no_data_found'): 'weightEmptyChartContainer',
    # (the water card's loading spinner, which its data binding shows while loading)
    ('water_level_item', 'loadingDialogProgressBar'): 'waterLevelProgressContainer',
    # (the daily weight's week or month averages)
    ('view_daily_weight_fragment', 'avg_week_text'): 'week_details',
    ('view_daily_weight_fragment', 'diff_week_text'): 'week_details',
    ('view_daily_weight_fragment', 'month_start_text'): 'month_details',
    ('view_daily_weight_fragment', 'avg_month_text'): 'month_details',
    ('view_daily_weight_fragment', 'avg_month_week_text'): 'month_details',
    # (settings: Health Connect's Connect or Disconnect with the block for each state, the sync form's title, text and
    # button, the water unit with its title and the cover that disables it)
    ('fragment_account_settings', 'btnConnect'): 'llBlockForAnUnAuthorizedUserInGoogle',
    ('fragment_account_settings', 'btnDisconnect'): 'llBlockForAnAuthorizedUserInGoogle',
    ('fragment_account_settings', 'tvSynchronizeFormsTitle'): 'llSynchronizeFormsContainer',
    ('fragment_account_settings', 'tvSynchronizeFormsDescription'): 'llSynchronizeFormsContainer',
    ('fragment_account_settings', 'btnSelectFieldsForMapping'): 'llSynchronizeFormsContainer',
    ('fragment_account_settings', 'waterLevelTitle'): 'waterLevelContainer',
    ('fragment_account_settings', 'water_level_spinner'): 'waterLevelContainer',
    ('fragment_account_settings', 'spinner_disabled_cover'): 'waterLevelContainer',
    # (the nutrition log's day options, hidden once the day is completed)
    ('fragment_diet_plan', 'tv_add_meal'): 'day_options_view',
    ('fragment_diet_plan', 'day_notes_button'): 'day_options_view',
    # (the coach's nutrition log: the column titles, hidden with no logged days, in the scroll view the rows follow)
    ('fragment_coach_diet_plan', 'titles_scrollview'): 'week_titles',
    ('fragment_coach_diet_plan', 'fiber_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'sugar_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'salt_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'polyols_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'polyunsaturated_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'monounsaturated_title'): 'titles_scrollview',
    ('fragment_coach_diet_plan', 'saturated_title'): 'titles_scrollview',
    # (issue 40, area B) views the code shows or hides for what they hold, with what they hold: a view the code shows while
    # it hides the holder stays outside (the workout plan's main_container is left empty: it would hold the day pager, and
    # a ConstraintLayout's views are stacked in a LinearLayout that wraps them, where the pager gets no height)
    # exercise library and circuits list: the Name/Tags dropdown and its arrow in the container shown for the add sheet
    ('fragment_exercises', 'exercise_search_dropdown'): 'exercise_search_dropdown_container',
    ('fragment_exercises', 'exercise_dropdown_arrow_btn'): 'exercise_search_dropdown_container',
    ('fragment_circuits_list', 'exercise_search_dropdown'): 'exercise_search_dropdown_container',
    ('fragment_circuits_list', 'exercise_dropdown_arrow_btn'): 'exercise_search_dropdown_container',
    # the workout plan: a simple plan's text, a detailed plan's day tabs (the pager taking the rest of the screen), the
    # summary's title and the overview it collapses (its description)
    ('fragment_view_workout_plan', 'workout_content_title'): 'workout_content_container',
    ('fragment_view_workout_plan', 'workout_content_description'): 'workout_content_container',
    ('fragment_view_workout_plan', 'tab_layout'): 'tabContainer',
    ('fragment_view_workout_plan', 'view_pager'): 'tabContainer',
    ('fragment_view_workout_plan', 'workout_summary_title'): 'workout_summary_container',
    ('fragment_view_workout_plan', 'program_overview_container'): 'workout_summary_container',
    ('fragment_view_workout_plan', 'workout_summary_content_container'): 'workout_summary_container',
    ('fragment_view_workout_plan', 'workout_summary_description'): 'workout_summary_content_container',
    # notes, instructions and tags in the boxes shown only when there are some
    ('fragment_view_workout_day', 'notes_text_view'): 'notes_view',
    ('fragment_view_supplement_plan', 'notes_text_view'): 'notes_view',
    ('fragment_view_plans_container', 'content_text_view'): 'content_text_view_container',
    ('fragment_view_workout_template', 'template_instructions_textview'): 'template_instrcutions_container',
    ('fragment_view_workout_template', 'notes_btn'): 'template_instrcutions_container',
    ('fragment_view_workout_template', 'template_tags_recyclerview'): 'template_tags_recyclerview_container',
    ('fragment_view_circuit', 'circuit_instructions_textview'): 'circuit_instrcutions_container',
    ('fragment_view_circuit', 'notes_btn'): 'circuit_instrcutions_container',
    ('fragment_view_circuit', 'tags_recyclerview'): 'tags_recyclerview_container',
    # an exercise row: its notes (text and expand button), and a circuit's name, rounds, rest and notes in the bar shown on
    # the circuit's first row only (view_exercise_item's views without an id by their data-binding fields)
    ('view_exercise_item', 'notesTextViewMinline'): 'notes_view',
    ('view_exercise_item', 'notes_btn'): 'notes_view',
    ('view_exercise_item', 'circuitSetName'): 'circuitTagContainer',
    ('view_exercise_item', 'roundTv'): 'circuitTagContainer',
    ('view_exercise_item', 'timeBetweenCircuitTv'): 'circuitTagContainer',
    ('view_exercise_item', 'circuitSetNotesTextview'): 'circuitTagContainer',
    ('view_exercise_item', 'circuit_set_notes_btn'): 'circuitTagContainer',
    # the old exercise row: each value in its box, the notes, the client's notes field, and the logged sets with Add set
    **{('item_exercise', m + s): m + '_view' for m in ('rir', 'rest', 'intensity', 'rpe', 'tempo')
       for s in ('_text_view', '_text_view_second')},
    ('item_exercise', 'notes_text_view'): 'notes_view',
    ('item_exercise', 'user_notes_input_text'): 'user_notes_view',
    ('item_exercise', 'sets_recycler'): 'log_sets_view',
    ('item_exercise', 'add_set_button'): 'log_sets_view',
    # the exercise library's add and added marks, shown only when several can be picked
    ('item_exercise_new', 'exercise_add_icon'): 'exercise_actions_container',
    ('item_exercise_new', 'exercise_checkmark_icon'): 'exercise_actions_container',
    # the new exercise form: each upload's thumbnail and delete button, the body parts (sets and reps only), and the
    # advanced settings the checkbox shows
    ('fragment_create_new_exercise', 'upload_photo_thumbnail'): 'upload_photo_thumbnail_container',
    ('fragment_create_new_exercise', 'upload_photo_delete_btn'): 'upload_photo_thumbnail_container',
    ('fragment_create_new_exercise', 'upload_video_thumbnail'): 'upload_video_thumbnail_container',
    ('fragment_create_new_exercise', 'upload_video_delete_btn'): 'upload_video_thumbnail_container',
    ('fragment_create_new_exercise', 'ce_body_parts_recyclerview'): 'ce_body_parts_container',
    ('fragment_create_new_exercise', 'ce_add_another_bodypart_btn'): 'ce_body_parts_container',
    **{('create_exercise_type_sets_reps', 'ce_sets_reps_%s_edittext' % m): 'ce_advance_settings_container'
       for m in ('rir', 'rpe', 'intensity', 'tempo')},
    **{('edit_instructions_sets_reps', 'ee_sets_reps_%s_%s' % (m, s)): h
       for m in ('rir', 'rpe', 'intensity', 'tempo')
       for s, h in (('edittext', 'ee_sets_reps_%s_container' % m), ('container', 'ee_sets_reps_advance_container'))},
    # the calendar: a day's first event in its box; a request's client and time in theirs
    ('calendar_day_layout', 'eventText'): 'event_view',
    ('calendar_request_item', 'client_text_view'): 'client_view',
    ('calendar_request_item', 'time_text_view'): 'time_view',
    # the vault: a content item's type buttons and inputs (not a folder's), the later-access term, the audio player
    **{('create_vault_fragment', i): 'add_content_view' for i in (
        'file_type_button', 'editor_type_button', 'video_url_type_button', 'file_view', 'content_edit_text',
        'video_url_edit_text')},
    ('create_vault_fragment', 'future_term_spinner'): 'future_view',
    ('create_vault_fragment', 'future_term_text_field'): 'future_view',
    ('vault_view_fragment', 'exo_player'): 'exo_player_container',
    # the goal, with its date, notes and buttons (the create button shows when it is hidden)
    **{('goal_view_fragment', i): 'goal_view' for i in (
        'goal_title_text_view', 'date_text_view', 'notes_separator_view', 'notes_text_view', 'edit_button', 'delete_button')},
    # a client row's chat button with its unread count
    ('item_client', 'chat_badge_count_textview'): 'chat_badge',
    ('item_client', 'chat_button'): 'chat_button_container',
    ('item_client', 'chat_badge'): 'chat_button_container',
    # a check-in's header row (name, day, date) and its field rows (title, value, files)
    **{('item_check_in_field', i): 'check_in_details' for i in (
        'check_in_name', 'check_in_title', 'check_in_day', 'check_in_date_container')},
    ('item_check_in_field', 'check_in_date'): 'check_in_date_container',
    ('item_check_in_field', 'check_in_date_dot'): 'check_in_date_container',
    **{('item_check_in_field', i): 'checkin_fields_container' for i in (
        'title_text_view', 'value_text_view', 'attachments_recycler')},
    # the shopping list's column titles, shown with the list of foods
    ('fragment_shopping_list', 'food_name'): 'food_amount_title_container',
    ('fragment_shopping_list', 'food_amount'): 'food_amount_title_container',
    # a workout day in the plan editor: all but its title and menu, hidden on a rest day
    **{('fragment_edit_workout_day_new', i): 'main_day_container' for i in (
        'instructions_input_text', 'recycler_view', 'add_item_button', 'warmup_title', 'warmup_recycler_view',
        'add_warm_up_exercise_btn', 'workout_title', 'workout_recycler_view', 'add_workout_exercise_btn', 'cooldown_title',
        'cooldown_recycler_view', 'add_cooldown_exercise_btn', 'volume_title', 'volume_recycler_view')},
    # the detailed plan editor's form, shown once the plan is set (the day pager taking the rest of the screen)
    **{('fragment_edit_detailed_plan', i): 'content_container' for i in (
        'title_input_text', 'workout_overview_input_text', 'tags_auto_complete', 'tags_recycler_view',
        'attachments_recycler_view', 'add_day_btn', 'tab_layout', 'view_pager')},
    # an exercise's history: the chart, its tabs and the table, hidden while there is none
    **{('fragment_exercise_details_new', i): 'sucsses_view' for i in (
        'tab_layout', 'separatop', 'line_chart', 'view_pager', 'recycler_view')},
    # issue 40, item 1 (the workout-logging layouts): the views each view the code shows or hides stands for, inside it.
    # Log workout: the plan's summary and long description (their container shows when either is set), the attachments
    # with their separator, and the rest timer's title, time and buttons
    ('fragment_log_workout_new', 'workout_summary_title'): 'workout_summary_container',
    ('fragment_log_workout_new', 'workout_summary_description'): 'workout_summary_container',
    ('fragment_log_workout_new', 'workout_content_title'): 'workout_content_container',
    ('fragment_log_workout_new', 'workout_content_description'): 'workout_content_container',
    ('fragment_log_workout_new', 'workout_summary_container'): 'workout_summary_content_container',
    ('fragment_log_workout_new', 'workout_content_container'): 'workout_summary_content_container',
    ('fragment_log_workout_new', 'attachments_recycler_view'): 'attachments_container',
    ('fragment_log_workout_new', 'attachments_separator'): 'attachments_container',
    ('fragment_log_workout_new', 'rest_timer_rest_title'): 'rest_timer_view',
    ('fragment_log_workout_new', 'rest_timer_value'): 'rest_timer_view',
    ('fragment_log_workout_new', 'rest_timer_pause_icon'): 'rest_timer_view',
    ('fragment_log_workout_new', 'rest_timer_play_icon'): 'rest_timer_view',
    ('fragment_log_workout_new', 'rest_timer_close_btn'): 'rest_timer_view',
    # Complete workout: the achievements' title and list; save as template's title, tick (its button, holding its
    # checkmark, and the tick's fill) and name field
    ('fragment_complete_workout', 'achievements_title'): 'achievements_container',
    ('fragment_complete_workout', 'achievements_recyclerview'): 'achievements_container',
    ('fragment_complete_workout', 'save_template_title'): 'save_template_container',
    ('fragment_complete_workout', 'save_template_background_view'): 'save_template_container',
    ('fragment_complete_workout', 'save_template_complete_button'): 'save_template_container',
    ('fragment_complete_workout', 'save_template_edittext'): 'save_template_container',
    # a circuit's bars: its title word, name and menu; its rounds and rest; its notes and their button; its round ticks
    ('item_exercise_container_new', 'circuit_set_title'): 'circuit_set_top_container',
    ('item_exercise_container_new', 'circuit_set_name'): 'circuit_set_top_container',
    ('item_exercise_container_new', 'circuit_menu_btn'): 'circuit_set_top_container',
    ('item_exercise_container_new', 'rounds_title'): 'circuit_set_rounds_container',
    ('item_exercise_container_new', 'circuit_set_rounds_value'): 'circuit_set_rounds_container',
    ('item_exercise_container_new', 'circuit_set_rest_value'): 'circuit_set_rest_container',
    ('item_exercise_container_new', 'circuit_set_rounds_container'): 'circuit_set_properties_container',
    ('item_exercise_container_new', 'circuit_set_rest_container'): 'circuit_set_properties_container',
    ('item_exercise_container_new', 'circuit_set_notes_textview'): 'circuit_set_notes_container',
    ('item_exercise_container_new', 'circuit_set_notes_btn'): 'circuit_set_notes_container',
    ('item_exercise_container_new', 'circuit_checkmark_recyclerview'): 'circuit_set_bottom_container',
    # a logged set's row: its number, its fields and its tick across (ROWS), each field with its word in the view the code
    # shows or hides for it (an exercise with RIR hides the RPE field and its word)
    ('new_item_log_sets_reps_single_set', 'sets_reps_sets_value'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_weight_view'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_reps_view'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rir_view'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rpe_view'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_complete_button'): 'sets_reps_fields_container',
    ('new_item_log_sets_reps_single_set', 'sets_reps_weight_unit_textview'): 'sets_reps_weight_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_weight_edit_text'): 'sets_reps_weight_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_reps_textview'): 'sets_reps_reps_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_reps_edit_text'): 'sets_reps_reps_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rir_textview'): 'sets_reps_rir_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rir_edit_text'): 'sets_reps_rir_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rpe_textview'): 'sets_reps_rpe_view',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rpe_edit_text'): 'sets_reps_rpe_view',
    # the single-entry logging rows: a field the logged workout hides when it holds nothing, in its box, with its word
    ('new_item_log_distance', 'distance_distance_edit_text'): 'distance_distance_edit_text_view',
    ('new_item_log_distance', 'distance_distance_edit_text_view'): 'distance_distance_view',
    ('new_item_log_distance', 'distance_distance_unit_textview'): 'distance_distance_view',
    ('new_item_log_kcal', 'kcal_kcal_edit_text'): 'kcal_kcal_edit_text_view',
    ('new_item_log_kcal', 'kcal_kcal_edit_text_view'): 'kcal_kcal_view',
    ('new_item_log_kcal', 'kcal_kcal_textview'): 'kcal_kcal_view',
    ('new_item_log_reps', 'reps_reps_edit_text'): 'reps_reps_edit_text_view',
    ('new_item_log_reps', 'reps_reps_edit_text_view'): 'reps_reps_view',
    ('new_item_log_reps', 'reps_reps_textview'): 'reps_reps_view',
    ('new_item_log_time', 'time_reps_edit_text'): 'time_reps_edit_text_view',
    ('new_item_log_time', 'time_reps_edit_text_view'): 'time_reps_view',
    ('new_item_log_time', 'time_reps_textview'): 'time_reps_view',
    ('new_item_log_time', 'time_heartrate_edit_text'): 'time_heartrate_edit_text_view',
    ('new_item_log_time', 'time_heartrate_edit_text_view'): 'time_heartrate_view',
    ('new_item_log_time', 'time_heartrate_textview'): 'time_heartrate_view',
    ('new_item_log_time', 'time_rpe_edit_text'): 'time_rpe_edit_text_view',
    ('new_item_log_time', 'time_rpe_edit_text_view'): 'time_rpe_view',
    ('new_item_log_time', 'time_rpe_textview'): 'time_rpe_view',
    # an exercise's logging row: its type's logging views (shown inside loggable_workout_container), its timer (the logged
    # workout hides exercise_timer_container), its name and tag or, from exercise details, its name and date, its notes and
    # bodyweight tick, and the user's own notes
    ('new_item_exercise_loggable_redesigned', 'included_type_sets_reps'): 'loggable_workout_container',
    ('new_item_exercise_loggable_redesigned', 'included_type_reps'): 'loggable_workout_container',
    ('new_item_exercise_loggable_redesigned', 'included_type_time'): 'loggable_workout_container',
    ('new_item_exercise_loggable_redesigned', 'included_type_distance'): 'loggable_workout_container',
    ('new_item_exercise_loggable_redesigned', 'included_type_kcal'): 'loggable_workout_container',
    ('new_item_exercise_loggable_redesigned', 'item_timer_textview'): 'item_timer_view',
    ('new_item_exercise_loggable_redesigned', 'item_timer_play_btn'): 'item_timer_view',
    ('new_item_exercise_loggable_redesigned', 'item_timer_pause_btn'): 'item_timer_view',
    ('new_item_exercise_loggable_redesigned', 'item_timer_view'): 'exercise_timer_container',
    ('new_item_exercise_loggable_redesigned', 'stop_watch_btn'): 'exercise_timer_container',
    ('new_item_exercise_loggable_redesigned', 'exercise_alpha_tag'): 'exercise_alpha_tag_container',
    ('new_item_exercise_loggable_redesigned', 'exercise_alpha_tag_container'): 'exercise_body',
    ('new_item_exercise_loggable_redesigned', 'exercise_name_text_view'): 'exercise_body',
    ('new_item_exercise_loggable_redesigned', 'exercise_name_details_text_view'): 'exercise_details_header',
    ('new_item_exercise_loggable_redesigned', 'data_text_view'): 'exercise_details_header',
    ('new_item_exercise_loggable_redesigned', 'notes_view'): 'notes_bw_container',
    ('new_item_exercise_loggable_redesigned', 'bodyweight_checkbox'): 'notes_bw_container',
    ('new_item_exercise_loggable_redesigned', 'my_notes_edittext'): 'my_notes_container',
    # the old log screen's exercise row (its targets, hidden in edit mode; the user's notes), its notes and date fields,
    # and its header's timer (shown when not editing), with its play and pause buttons
    ('item_exercise_loggable', 'sets_text_view'): 'sets_view',
    ('item_exercise_loggable', 'reps_text_view'): 'reps_view',
    ('item_exercise_loggable', 'user_notes_input_text'): 'user_notes_view',
    ('log_workout_fragment', 'notes_text_view'): 'notes_view',
    ('log_workout_fragment', 'date_input_text'): 'log_workout_date_view',
    ('log_workout_fragment', 'time_input_text'): 'log_workout_date_view',
    ('log_workout_header_view', 'log_workout_timer_textview'): 'workout_timers_view',
    ('log_workout_header_view', 'log_workout_play_pause_container'): 'workout_timers_view',
    ('log_workout_header_view', 'log_workout_play_btn'): 'log_workout_play_pause_container',
    ('log_workout_header_view', 'log_workout_pause_btn'): 'log_workout_play_pause_container',
    # the logged workouts: an exercise's notes, the workout's notes, its difficulty's face and word
    ('item_loged_exercise', 'notes_text_view'): 'notes_view',
    ('fragment_loged_workout', 'notes_text'): 'notes_container',
    ('logged_workout_fragment', 'difficulty_level_image'): 'difficulty_level_container',
    ('logged_workout_fragment', 'difficulty_level_text'): 'difficulty_level_container',
    # the shared header's stopwatch (shown by Log workout): its time and its play and pause buttons
    ('header_view_title', 'log_workout_timer_textview'): 'stop_watch_timer_view',
    ('header_view_title', 'log_workout_play_btn'): 'stop_watch_timer_view',
    ('header_view_title', 'log_workout_pause_btn'): 'stop_watch_timer_view',
}
# an exercise's values, each with its title, in the box the code shows only when that value is set (view_exercise_item's
# boxes and values have no id: by their data-binding fields)
for n in ('view_exercise_item', 'new_item_exercise_loggable_redesigned'):
    for m in ('sets', 'reps', 'rest', 'rir', 'rpe', 'intensity', 'kcal', 'tempo', 'heart_rate', 'distance', 'time'):
        box, value = ('exercise_' if m == 'sets' else '') + m + '_view_new', m + '_text_view_second_new'
        if n == 'view_exercise_item':
            box, value = (re.sub(r'_(\w)', lambda c: c.group(1).upper(), x) for x in (box, value))
        for v in (value, m + '_text_view_title', m + '_unit_text_view_title'):
            INSIDE.setdefault((n, v), box)
# screens whose list scrolls in their scroll_view, inside their swipe_refresh_layout, which takes the rest of the screen
REFRESHED = ('exercises_history_fragment', 'fragment_circuits_list', 'fragment_client_check_ins', 'fragment_exercises',
             'fragment_notifications', 'fragment_plans_list', 'fragment_video_lib', 'vault_view_fragment')
for n in REFRESHED:
    EXTRA[(n, 'swipe_refresh_layout')] = 'android:layout_height="0dp"\nandroid:layout_weight="1"'
    EXTRA[(n, 'scroll_view')] = 'android:layout_height="match_parent"'
    INSIDE.update({(n, 'recycler_view'): 'scroll_view', (n, 'scroll_view'): 'swipe_refresh_layout'})
# views the code only ever makes visible (never hides): they start hidden, by layout (not the swap screen's pager:
# only its pages, once laid out, show it)
HIDDEN = {
    'activity_login_dev_mode': 'version_text_view',
    'activity_player': 'player_view web_view youtube_player_view',
    'edit_diet_day_fragment': 'view_diet_micros',
    'fragment_calculator': 'estimated_text weight_text',
    'fragment_calendar_event_view': 'location_text_view',
    'fragment_circuits_list': 'header_view',
    # (and the views the finished workout shows only for its share capture, hiding them again 300 ms later)
    'fragment_complete_workout': 'save_template_container screenshot_view workout_title',
    'fragment_edit_detailed_plan': 'attachments_recycler_view content_container save_button tab_layout tags_recycler_view '
                                   'view_pager',
    'fragment_edit_exercise_instructions': 'edit_circuit_fields edit_exercise_distance_fields edit_exercise_kcal_fields '
                                           'edit_exercise_reps_fields edit_exercise_sets_reps_fields edit_exercise_time_fields',
    'fragment_edit_workout_day_new': 'volume_recycler_view volume_title',
    'fragment_exercises': 'create_new_exercise exercise_search_dropdown_container header_view',
    'fragment_log_workout_new': 'add_exercsie_button attachments_container complete_workout_btn workout_content_container '
                                'workout_summary_container workout_summary_content_container',
    'fragment_loged_workout': 'cooldown_recycler cooldown_title warmup_recycler warmup_title workout_recycler workout_title',
    'fragment_reorder_exercises_new': 'reorder_cooldown_recycler_view reorder_cooldown_title reorder_warmup_recycler_view '
                                      'reorder_warmup_title reorder_workout_recycler_view reorder_workout_title',
    'fragment_search_food': 'add_selected_items_btn',
    'fragment_shopping_list': 'food_amount_title_container food_data_recycler_view',
    'fragment_view_circuit': 'circuit_instrcutions_container circuit_rest_textview circuit_rounds_textview circuit_title '
                             'tags_recyclerview_container',
    'fragment_view_diet_day': 'view_diet_micros',
    'fragment_view_plans_container': 'docs_recycler_view log_workout_button',
    'fragment_view_workout_plan': 'workout_summary_container',
    'fragment_view_workout_template': 'cooldown_recycler_view cooldown_title template_instrcutions_container '
                                      'template_tags_recyclerview_container total_volume_title volume_recycler_view '
                                      'warmup_recycler_view warmup_title workout_recycler_view workout_title',
    'header_main_view': 'list_edit_mode_header_view_included',
    'header_view': 'dot_menu',
    # (an include several screens share: also the controls each screen using them shows itself, and the one no code shows)
    'header_view_title': 'add_plan_button change_workout_plan_btn circuit_edit_button download_button edit_button '
                         'header_cancel_btn header_download_list_btn header_menu_btn header_next_btn header_progress_bar '
                         'header_rest_timer_btn log_workout_pause_btn log_workout_play_btn spinner stop_watch_timer_view '
                         'workout_logbook_btn',
    'header_view_title_circuit': 'circuit_edit_button',
    'header_view_title_description': 'share_btn',
    'item_exercise_container_new': 'circuit_menu_btn container_drag_handle others_spacer',
    'item_exercise_new': 'exercise_actions_container',
    # (and the sync mark, which the code shows for a value a wearable filled and hides once that value is changed)
    'item_form_input_text': 'wearable_sync_btn',
    'item_photo': 'video_play_icon',
    'item_photo_checkin': 'video_play_icon',
    'log_cardio_fragment': 'log_cardio_date_container log_cardio_time_container',
    'log_workout_fragment': 'log_workout_date_view',
    'log_workout_header_view': 'workout_timers_view',
    'new_item_exercise_loggable_redesigned': 'drag_handle included_type_distance included_type_kcal included_type_reps '
                                             'included_type_sets_reps included_type_time loggable_workout_container '
                                             'notes_bw_container stop_watch_btn warmup_cooldown_complete_button',
    'new_item_log_kcal': 'kcal_complete_button',
    'new_item_log_time': 'time_complete_button',
    'no_plan_added_fragment': 'no_workout_assigned_container',
    'text_view_fragment': 'workout_logbook_button',
    'view_daily_habits_fragment': 'back_btn',
}
# image views whose image the code sets (photos, thumbnails, icons it picks), by layout: they keep what the code gives;
# every other ImageView/ImageButton shows an icon-sized placeholder
FILLED = {
    'activity_login': 'logo_image_view',
    'client_header_view': 'profile_button',
    'fragment_create_new_exercise': 'upload_video_thumbnail',
    'fragment_group_action': 'group_icon_imageview',
    'fragment_loged_workout': 'difficulty_level_image',
    'fragment_view_check_in_container': 'avatar_image_view',
    'header_main_view': 'logo_image_view profile_button',
    'item_attachment': 'image_view',
    'item_check_in': 'avatar_image_view',
    'item_client': 'avatar_image_view',
    'item_exercise_new': 'new_video_thumbnail',
    'item_exercise_video': 'cover_image_view',
    'item_photo': 'image_view',
    'item_photo_checkin': 'image_view',
    'item_section': 'icon_image toggle_visibility',
    'item_swap_exercise': 'exerciseImage',
    'item_vault_item': 'icon_image',
    'kahunas_menu_item': 'menu_item_icon',
    'logged_workout_fragment': 'difficulty_level_image',
    'new_item_exercise_loggable_redesigned': 'new_video_thumbnail',
    'upgrade_complete_single_item': 'item_image',
    'upgrade_complete_single_item_new': 'item_image',
    'view_exercise_item': 'newVideoThumbnail notes_btn',
}
# views the code taps (setOnClickListener, setOnLongClickListener, a drag handle's setOnTouchListener; a row's tick, the
# row tapped) that have no art or text of their own, by layout: image views (and those inside one of these) show the
# control placeholder, the rest hold what INSIDE puts in them or, with nothing to hold, show it as their background
TAPPED = {
    'activity_client': 'view_as_client_back_button',
    'activity_login': 'fingerprint_button',
    'activity_player': 'close_btn',
    'alternate_workout_plans_single_item': 'alternate_workout_plan_delete_btn',
    'calendar_main_fragment': 'filter_button next_month_image prev_month_image requests_button',
    'circuit_checkmark_item': 'checkmark_item_complete_checkmark',
    'client_header_view': 'messages_button notifications_button username_clickable_view',
    'coach_diet_bottomsheet': 'imgclose',
    'create_new_exercise_body_part_single_item': 'ce_bodypart_spinner_arrow_btn ce_volume_spinner_arrow_btn',
    'create_vault_fragment': 'file_view',
    'dashboard_fragment': 'checkinContainer goalTimerContainer workout_container',
    'dialog_achievements': 'close_btn',
    'dialog_google_health_connect_layout': 'ivCloseDialog',
    'dialog_google_health_connection_success_layout': 'ivCloseDialog',
    'dialog_google_health_no_device_found_layout': 'ivCloseDialog',
    'dialog_google_health_permission_not_received_layout': 'ivCloseDialog',
    'dialog_google_health_syncronize_data_layout': 'ivCloseDialog',
    'dialog_photo_comparison': 'dialog_photo_compare_close_btn',
    'edit_calendar_event_fragment': 'color_view remove_client_button remove_workout_button',
    'exercises_history_fragment': 'clear_search_button',
    'fragment_add_food': 'add_food_flag options_menu_btn',
    'fragment_calculator': 'close_calculator_btn',
    'fragment_calendar': 'list_img next_month_image prev_month_image',
    'fragment_calendar_event_view': 'client_view close_button option_button workout_view',
    'fragment_calendar_filter': 'close_button',
    'fragment_calendar_requests': 'close_button',
    'fragment_choose_item': 'close_button',
    'fragment_circuits_list': 'clear_search_button create_new_btn',
    'fragment_complete_workout': 'save_template_complete_button workout_time_picker_container',
    'fragment_create_new_exercise': 'ce_upload_photo_btn ce_upload_video_btn upload_photo_delete_btn '
                                    'upload_video_delete_btn',
    'fragment_diet_plan': 'day_notes_button next_date_button prev_date_button',
    'fragment_edit_workout_day_new': 'new_menu_btn',
    'fragment_exercise_details_new': 'calendar_button',
    'fragment_exercises': 'clear_search_button serch_button_new',
    'fragment_food_search': 'clear_search_button imgbarcodescanner',
    'fragment_group_action': 'group_icon_edit_btn group_name_edit_btn',
    'fragment_home': 'clear_search_button create_user_button filter_user_button',
    'fragment_log_workout_new': 'rest_timer_close_btn rest_timer_pause_icon rest_timer_play_icon',
    'fragment_new_update_available_dialog_layout': 'ivCloseDialog',
    'fragment_plans_list': 'clear_search_button create_button',
    'fragment_plans_list_new': 'clear_search_button create_button_new',
    'fragment_profile': 'logout_button support_button',
    'fragment_search_food': 'back_button clear_search_button imgbarcodescanner',
    'fragment_swap_exercise': 'clear_search_button',
    'fragment_upgrade_complete_dialog': 'upgrade_complete_close_btn',
    'fragment_video_lib': 'clear_search_button',
    'fragment_view_check_in_container': 'chat_button top_user_view',
    'fragment_view_circuit': 'notes_btn',
    'fragment_view_plans_container': 'doc_attached_view menu_button shopping_list_button video_attached_view '
                                     'workout_logbook_btn',
    'fragment_view_workout_plan': 'program_overview_container',
    'fragment_view_workout_template': 'notes_btn',
    'goal_view_fragment': 'delete_button edit_button',
    'header_main_view': 'messages_button notifications_button',
    'header_view': 'add_plan_button back_button dot_menu imgolddietplan other_plans_button',
    'header_view_bottomsheet': 'close_btn_bottom',
    'header_view_title': 'add_plan_button back_btn change_workout_plan_btn circuit_edit_button download_button '
                         'edit_button header_download_list_btn header_menu_btn header_rest_timer_btn '
                         'log_workout_pause_btn log_workout_play_btn workout_logbook_btn',
    'header_view_title_circuit': 'back_btn circuit_edit_button',
    'header_view_title_description': 'back_button share_btn',
    'item_attachment': 'delete_button',
    'item_client': 'chat_button notifications_button',
    'item_coachdiet_plan_meal': 'scrollview_flexbox',
    'item_diet_plan_meal': 'copy_image_view img_delete img_edit notes_image_view refresh_image_view',
    'item_document_attachment': 'file_delete_btn',
    'item_exercise': 'option_button video_button',
    'item_exercise_container': 'reorder_icon',
    'item_exercise_container_new': 'circuit_menu_btn circuit_set_notes_btn container_drag_handle',
    'item_exercise_loggable': 'more_info_button option_button video_button',
    'item_exercise_new': 'exercise_add_icon exercise_checkmark_icon new_video_button',
    'item_exercise_video': 'video_button',
    'item_file': 'delete_button',
    'item_form_input_attachments': 'plus_button',
    'item_form_input_habit_radio': 'no_view not_today_view yes_view',
    'item_form_input_rating': 'star_button_1 star_button_2 star_button_3 star_button_4 star_button_5 star_button_6 '
                              'star_button_7 star_button_8 star_button_9 star_button_10',
    'item_graph': 'next_date_button prev_date_button title_view',
    'item_section': 'drag_handle',
    'item_swap_exercise': 'new_video_button',
    'list_item_new': 'circuit_action_button',
    'log_workout_rest_time_dialog': 'rest_timer_close_btn',
    'menu_fragment': 'my_account_container',
    'new_item_exercise_loggable_redesigned': 'drag_handle new_menu_btn new_video_button notes_btn notes_view '
                                             'reps_view_new warmup_cooldown_complete_button '
                                             'warmup_cooldown_complete_checkmark',
    'new_item_log_distance': 'distance_complete_button',
    'new_item_log_kcal': 'kcal_complete_button',
    'new_item_log_reps': 'reps_complete_button',
    'new_item_log_sets_reps_single_set': 'sets_reps_complete_button',
    'new_item_log_time': 'time_complete_button',
    'note_popup': 'imgclose',
    'progress_photo_overlay': 'delete_progress_image save_progress_image',
    'reorder_days_single_item': 'drag_handle',
    'shopping_list_days_single_item': 'day_count_edit_container',
    'text_view_fragment': 'menu_button workout_logbook_button',
    'vault_view_fragment': 'add_file_button add_folder_button clear_search_button',
    'view_client_container_fragment': 'menu_button',
    'view_daily_habits_fragment': 'back_btn next_date_button prev_date_button',
    'view_daily_water_intake_fragment': 'next_date_image_view prev_date_button',
    'view_daily_weight_fragment': 'next_date_button prev_date_button',
    'water_level_item': 'addButton minusButton',
}
# views whose EXTRA comes right after their id, before their sizes, by layout
EXTRA_FIRST = {
    'fragment_calendar_requests': 'requests_recycler',
    'fragment_fill_check_in': 'recycler_view',
    'fragment_fill_daily_check_in': 'recycler_view',
    'fragment_goal_edit': 'recycler_view',
    'fragment_view_check_in_form': 'recycler_view',
    'view_daily_habits_fragment': 'recycler_view',
}
# LinearLayouts that hold their views (INSIDE, in the order it lists them) in one row, each an equal share of its
# width, by layout
ROWS = {
    'view_daily_habits_fragment': 'week_titles_for_client week_titles_for_coach',
    'diet_chart_view': 'calories_view',
    # (issue 40: the dates under the dashboard's empty steps chart, oldest first)
    'steps_chart_item': 'stepsBottomDates',
    # (issue 40: a logged set's number, its fields, each with its word, and its tick across the row)
    'new_item_log_sets_reps_single_set': 'sets_reps_fields_container',
}
# item layouts whose root and views take their own width, not the list's: the items of a horizontal list
ACROSS = ('checkin_day_item',)
# plain Views that are a separator or a line, 1dp high across their parent, by layout (a plain View that wraps its content
# takes all the room its parent gives, and the views under it none; in a list's row it gets none)
LINES = {
    'alternate_workout_plans_single_item_new': 'bottom_separator',
    'app_tutorial_activity': 'goalDaysSeparator goalWeekSeparator',
    'dashboard_fragment': 'goalDaysSeparator goalWeekSeparator',
    'fragment_add_group_channel': 'separator',
    'fragment_exercise_details_new': 'separatop',
    'fragment_log_workout_new': 'attachments_separator',
    'goal_view_fragment': 'notes_separator_view',
    'item_client': 'separator_view',
    'item_exercise': 'bottom_separator',
    'item_exercise_loggable': 'bottom_separator',
    'kahunas_menu_item': 'menu_item_line',
    'reorder_days_single_item': 'bottom_separator',
    'steps_graph_filter_bottom_sheet': 'divider',
    # (the divider handleExerciseDivider shows under an exercise, which has no id: by its data-binding field)
    'view_exercise_item': 'mboundView36',
    'water_intake_bottom_sheet': 'divider mid_divider',
    'weight_graph_filter_bottom_sheet': 'divider',
}
for n, ids in LINES.items():
    EXTRA.update({(n, i): 'android:layout_height="1dp"' for i in ids.split()})
# views that stand first, in this order, ahead of the layout's others (which keep their binding's order), by layout: a form
# row's title, with Required, above the field it names
FIRST = {n: 'title_text_view required_text_view' for n in (
    'item_form_input_attachments', 'item_form_input_checkbox', 'item_form_input_date', 'item_form_input_dropdown',
    'item_form_input_habit_radio', 'item_form_input_rating', 'item_form_input_text', 'item_form_input_textarea')}
# (and the new event form, its fields in the order they are filled in: start before end)
FIRST['edit_calendar_event_fragment'] = ('header_view title_text_view required_text_view name_view type_view event_color_view '
                                         'client_view workout_view description_view location_view start_date_view '
                                         'end_date_view all_day_checkbox notification_checkbox workout_input_text')
FIRST['fragment_fill_check_in'] = ('header_view date_time_view date_title_text date_input_text time_title_text time_input_text '
                                   'recycler_view terms_checkbox_view terms_checkbox terms_button')
# (issue 40: in the views that now hold them, a title above its text and field, and the calculator's picker under what
# it enters, its Done last)
FIRST['fragment_account_settings'] = 'tvSynchronizeFormsTitle tvSynchronizeFormsDescription waterLevelTitle'
FIRST['fragment_calculator'] = 'entr_field number_picker'
# (issue 40, area B: views held INSIDE, in the order they read in their holder; the holders keep their places)
FIRST.update({
    'fragment_view_workout_plan': 'workout_content_title workout_content_description workout_summary_title '
                                  'program_overview_container workout_summary_content_container',
    'fragment_edit_workout_day_new': 'instructions_input_text recycler_view add_item_button warmup_title warmup_recycler_view '
                                     'add_warm_up_exercise_btn workout_title workout_recycler_view add_workout_exercise_btn '
                                     'cooldown_title cooldown_recycler_view add_cooldown_exercise_btn volume_title '
                                     'volume_recycler_view',
    'fragment_edit_detailed_plan': 'title_input_text workout_overview_input_text tags_auto_complete tags_recycler_view '
                                   'attachments_recycler_view tab_layout add_day_btn view_pager',
    'fragment_exercise_details_new': 'tab_layout separatop line_chart recycler_view view_pager',
    'item_check_in_field': 'check_in_name check_in_title check_in_day check_in_date_container title_text_view '
                           'value_text_view attachments_recycler',
    'create_vault_fragment': 'file_type_button editor_type_button video_url_type_button file_view content_edit_text '
                             'video_url_edit_text',
    'fragment_create_new_exercise': 'ce_body_parts_recyclerview ce_add_another_bodypart_btn upload_photo_thumbnail '
                                    'upload_photo_delete_btn upload_video_thumbnail upload_video_delete_btn',
    'fragment_exercises': 'exercise_search_dropdown exercise_dropdown_arrow_btn',
    'fragment_circuits_list': 'exercise_search_dropdown exercise_dropdown_arrow_btn',
})
# (issue 40: the workout-logging layouts. A logged set's row first; in each holder, a word above the field it names, a
# title above what it titles)
FIRST['new_item_log_sets_reps_single_set'] = ('sets_reps_fields_container sets_reps_weight_unit_textview sets_reps_reps_textview '
                                              'sets_reps_rir_textview sets_reps_rpe_textview')
FIRST['new_item_log_distance'] = 'distance_distance_unit_textview'
FIRST['new_item_log_kcal'] = 'kcal_kcal_textview'
FIRST['new_item_log_reps'] = 'reps_reps_textview'
FIRST['new_item_log_time'] = 'time_reps_textview time_heartrate_textview time_rpe_textview'
FIRST['fragment_log_workout_new'] = ('workout_summary_container workout_summary_title workout_content_title rest_timer_rest_title '
                                     'rest_timer_value rest_timer_pause_icon rest_timer_play_icon')
FIRST['fragment_complete_workout'] = 'achievements_title save_template_title'
# (a group's bars above its exercises: the superset's word; the circuit's title, rounds and rest, and notes)
FIRST['item_exercise_container_new'] = ('superset_title circuit_set_top_container circuit_set_properties_container '
                                        'circuit_set_notes_container exercise_recyclerview circuit_set_title circuit_set_name '
                                        'circuit_set_rounds_container rounds_title circuit_set_notes_textview')
# Buttons whose word the code draws in the accent and whose fill it doesn't set (the theme's colorPrimary, the accent,
# fills a Button, so the word couldn't be read): text buttons, with no fill, by layout. The notifications' read-all button
# says what it does (its id gave it "All")
TEXT_BUTTONS = {
    'add_supplement_fragment': 'cancel_button',
    'create_vault_fragment': 'editor_type_button file_type_button video_url_type_button',
    'edit_full_meal_fragment': 'save_button',
    'edit_simple_p_lan_fragment': 'save_button',
    'fragment_add_food': 'cancel_button',
    'fragment_calendar_event_view': 'reject_button',
    'fragment_create_food': 'cancel_button',
    'fragment_create_workout_template': 'save_button',
    'fragment_edit_detailed_plan': 'save_button',
    'fragment_edit_document_plan': 'save_button',
    'fragment_edit_document_plan_new': 'save_button',
    'fragment_edit_exercise_details': 'cancel_button',
    'fragment_edit_food': 'cancel_button',
    'fragment_edit_simple_plan_new': 'save_button',
    'fragment_edit_supplement_plan': 'save_button',
    'fragment_edit_text': 'save_button',
    'fragment_edit_workout': 'save_button',
    'fragment_fill_daily_check_in': 'later_button',
    'fragment_food_search': 'cancel_button',
    'fragment_notifications': 'read_all_button',
    'fragment_update_food': 'cancel_button',
    'fragment_view_food_details': 'cancel_button',
    'log_workout_fragment': 'add_exercise_button',
    'log_workout_rest_time_dialog': 'rest_timer_dialog_custom_timer_btn',
    'rename_group_dialog': 'rename_group_save_btn',
}
for n, ids in TEXT_BUTTONS.items():
    EXTRA.update({(n, i): 'style="@style/Widget.MaterialComponents.Button.TextButton"' for i in ids.split()})
EXTRA[('fragment_notifications', 'read_all_button')] += '\nandroid:text="Mark all as read"'
# views drawn on others, by layout: pairs (a circle, its number) each in a FrameLayout with no id, the number centred on
# its circle, the pairs in one row (a LinearLayout with no id) where the first circle stood (the rating's ten circles)
OVER = {'item_form_input_rating': [('star_button_%d' % i, 'star_title_button_%d' % i) for i in range(1, 11)]}
for n, pairs in OVER.items():
    for c, t in pairs:
        EXTRA.update({(n, c): 'android:layout_width="32dp"\nandroid:layout_height="32dp"\nandroid:layout_gravity="center"',
                      (n, t): 'android:layout_width="wrap_content"\nandroid:layout_gravity="center"'})
# views written with another tag than their binding type: (layout, id) -> tag
TAGS = {
    ('activity_client', 'nav_host_fragment'): 'fragment',
}
# views kept out of the LinearLayout that holds the views under a root that doesn't stack them: on the root itself,
# before that LinearLayout or after it (a bottom sheet, which must be a direct child of its CoordinatorLayout)
ON_ROOT = {
    ('view_exercise_item', 'empty'): 'before',
    ('fragment_coach_diet_plan', 'coach_diet_bottomsheet_layout'): 'after',
}
# comments written above a view: (layout, id) -> text
NOTES = {
    ('activity_client', 'nav_host_fragment'): 'a <fragment> tag: ClientActivity finds its NavController in onCreate',
    ('fragment_view_client', 'loading_dialog_layout'): 'hand edit: the loading view lives in the container the screen hides',
}
# words of the text views the code taps but gives no text (nor does their binding), as their id says: (layout, id) -> word
TEXTS = {
    # titles, units, labels and empty-list messages the code shows or hides but never writes
    ('view_exercise_item', 'sets_text_view_title'): 'Sets',
    ('view_exercise_item', 'reps_text_view_title'): 'Reps',
    ('view_exercise_item', 'rest_text_view_title'): 'Rest',
    ('view_exercise_item', 'rir_text_view_title'): 'RIR',
    ('view_exercise_item', 'rpe_text_view_title'): 'RPE',
    ('view_exercise_item', 'intensity_text_view_title'): 'Intensity',
    ('view_exercise_item', 'kcal_text_view_title'): 'kcal',
    ('view_exercise_item', 'tempo_text_view_title'): 'Tempo',
    ('view_exercise_item', 'heart_rate_text_view_title'): 'Heart rate',
    ('view_exercise_item', 'distance_text_view_title'): 'Distance',
    ('view_exercise_item', 'distance_unit_text_view_title'): 'Unit',
    ('new_item_exercise_loggable_redesigned', 'sets_text_view_title'): 'Sets',
    ('new_item_exercise_loggable_redesigned', 'reps_text_view_title'): 'Reps',
    ('new_item_exercise_loggable_redesigned', 'rest_text_view_title'): 'Rest',
    ('new_item_exercise_loggable_redesigned', 'rir_text_view_title'): 'RIR',
    ('new_item_exercise_loggable_redesigned', 'rpe_text_view_title'): 'RPE',
    ('new_item_exercise_loggable_redesigned', 'intensity_text_view_title'): 'Intensity',
    ('new_item_exercise_loggable_redesigned', 'kcal_text_view_title'): 'kcal',
    ('new_item_exercise_loggable_redesigned', 'tempo_text_view_title'): 'Tempo',
    ('new_item_exercise_loggable_redesigned', 'heart_rate_text_view_title'): 'Heart rate',
    ('new_item_exercise_loggable_redesigned', 'distance_text_view_title'): 'Distance',
    ('new_item_exercise_loggable_redesigned', 'distance_unit_text_view_title'): 'Unit',
    ('new_item_log_sets_reps', 'sets_reps_rir_title'): 'RIR',
    ('new_item_log_sets_reps', 'sets_reps_rpe_title'): 'RPE',
    ('item_exercise_container_new', 'superset_title_textview'): 'Superset',
    ('item_exercise_container_new', 'circuit_set_title_textview'): 'Circuit',
    ('item_exercise_container', 'superset_text_view'): 'Superset',
    ('exercise_details_fragment', 'sets_title'): 'Sets',
    ('fragment_create_workout_template', 'warmup_title'): 'Warm up',
    ('fragment_create_workout_template', 'workout_title'): 'Workout',
    ('fragment_create_workout_template', 'cooldown_title'): 'Cool down',
    ('fragment_edit_workout_day_new', 'warmup_title'): 'Warm up',
    ('fragment_edit_workout_day_new', 'workout_title'): 'Workout',
    ('fragment_edit_workout_day_new', 'cooldown_title'): 'Cool down',
    ('fragment_loged_workout', 'warmup_title'): 'Warm up',
    ('fragment_loged_workout', 'workout_title'): 'Workout',
    ('fragment_loged_workout', 'cooldown_title'): 'Cool down',
    ('fragment_view_workout_template', 'warmup_title'): 'Warm up',
    ('fragment_view_workout_template', 'workout_title'): 'Workout',
    ('fragment_view_workout_template', 'cooldown_title'): 'Cool down',
    ('fragment_edit_workout_day_new', 'volume_title'): 'Volume',
    ('fragment_view_workout_template', 'total_volume_title'): 'Total volume',
    ('fragment_log_workout_new', 'logworkout_instructions_title'): 'Instructions',
    ('fragment_log_workout_new', 'logworkout_warmup_title'): 'Warm up',
    ('fragment_log_workout_new', 'logworkout_workout_title'): 'Workout',
    ('fragment_log_workout_new', 'logworkout_cooldown_title'): 'Cool down',
    ('fragment_log_workout_new', 'rest_timer_rest_title'): 'Rest',
    ('fragment_log_workout_new', 'date_title_text'): 'Date',
    ('fragment_log_workout_new', 'time_title_text'): 'Time',
    ('fragment_reorder_exercises_new', 'reorder_warmup_title'): 'Warm up',
    ('fragment_reorder_exercises_new', 'reorder_workout_title'): 'Workout',
    ('fragment_reorder_exercises_new', 'reorder_cooldown_title'): 'Cool down',
    ('fragment_complete_workout', 'workout_time_title'): 'Workout time',
    ('fragment_complete_workout', 'workout_difficulty_title'): 'Workout difficulty',
    ('fragment_complete_workout', 'workout_difficulty_very_easy_title'): 'Very easy',
    ('fragment_complete_workout', 'workout_difficulty_very_hard_title'): 'Very hard',
    ('fragment_complete_workout', 'coach_notes_title'): 'Notes for your coach',
    ('fragment_complete_workout', 'save_template_title'): 'Save as template',
    ('log_workout_rest_time_dialog', 'rest_timer_main_title'): 'Rest timer',
    ('dialog_custom_duration_picker', 'hours_title'): 'Hours',
    ('dialog_custom_duration_picker', 'hours_colon_textview'): ':',
    ('dialog_custom_duration_picker', 'mins_title'): 'Minutes',
    ('dialog_custom_duration_picker', 'mins_colon_textview'): ':',
    ('dialog_custom_duration_picker', 'secs_title'): 'Seconds',
    ('create_exercise_type_sets_reps', 'ce_sets_reps_mins_edittext_hint'): 'min',
    ('create_exercise_type_sets_reps', 'ce_sets_reps_secs_edittext_hint'): 'sec',
    ('create_exercise_type_time', 'ce_time_reps_title'): 'Reps',
    ('create_exercise_type_time', 'ce_time_heart_rate_title'): 'Heart rate',
    ('create_exercise_type_time', 'ce_time_mins_edittext_hint'): 'min',
    ('create_exercise_type_time', 'ce_time_secs_edittext_hint'): 'sec',
    ('edit_circuit_instructions', 'ce_mins_edittext_hint'): 'min',
    ('edit_circuit_instructions', 'ce_secs_edittext_hint'): 'sec',
    ('edit_instructions_sets_reps', 'ee_sets_reps_mins_edittext_hint'): 'min',
    ('edit_instructions_sets_reps', 'ee_sets_reps_secs_edittext_hint'): 'sec',
    ('edit_instructions_time', 'ee_time_mins_edittext_hint'): 'min',
    ('edit_instructions_time', 'ee_time_secs_edittext_hint'): 'sec',
    ('fragment_create_circuit', 'cc_min_title'): 'min',
    ('fragment_create_circuit', 'cc_secs_title'): 'sec',
    ('fragment_create_circuit', 'cc_tags_title'): 'Tags',
    ('fragment_create_new_exercise', 'ce_upload_photo_btn_title'): 'Upload photo',
    ('fragment_create_new_exercise', 'ce_upload_video_btn_title'): 'Upload video',
    ('fragment_view_workout_plan', 'program_overview_title'): 'Program overview',
    ('list_item_new', 'list_item_created_on_title'): 'Created on',
    ('dashboard_fragment', 'yourNextWorkoutTv'): 'Your next workout',
    ('fragment_view_diet_day', 'calories_macros_title'): 'Calories',
    ('fragment_view_diet_day', 'protein_macros_title'): 'Protein',
    ('fragment_view_diet_day', 'carbs_macros_title'): 'Carbs',
    ('fragment_view_diet_day', 'fat_macros_title'): 'Fat',
    ('fragment_coach_diet_plan', 'fiber_title'): 'Fiber',
    ('fragment_coach_diet_plan', 'sugar_title'): 'Sugar',
    ('fragment_coach_diet_plan', 'salt_title'): 'Salt',
    ('fragment_coach_diet_plan', 'polyols_title'): 'Polyols',
    ('fragment_coach_diet_plan', 'polyunsaturated_title'): 'Polyunsaturated',
    ('fragment_coach_diet_plan', 'monounsaturated_title'): 'Monounsaturated',
    ('fragment_coach_diet_plan', 'saturated_title'): 'Saturated',
    ('item_detailed_meal', 'calories_view'): 'Calories',
    ('item_detailed_meal', 'protein_view'): 'Protein',
    ('item_detailed_meal', 'carbs_view'): 'Carbs',
    ('item_detailed_meal', 'fat_view'): 'Fat',
    ('fragment_search_food', 'title_text_view'): 'Food',
    ('fragment_search_food', 'serving_text_view'): 'Serving',
    ('fragment_search_food', 'calories_text_view'): 'Calories',
    ('fragment_search_food', 'protein_text_view'): 'Protein',
    ('fragment_search_food', 'carbs_text_view'): 'Carbs',
    ('fragment_search_food', 'fat_text_view'): 'Fat',
    ('fragment_food_search', 'title_text_view'): 'Food',
    ('fragment_food_search', 'serving_text_view'): 'Serving',
    ('fragment_food_search', 'carbs_text_view'): 'Carbs',
    ('fragment_food_search', 'fat_text_view'): 'Fat',
    ('fragment_calculator', 'hint_weight_text'): 'Weight',
    ('fragment_calculator', 'hint_estimate_text'): 'Estimated 1RM',
    ('fragment_view_logged_cardio', 'hiit_active_time_min_unit_text'): 'min',
    ('fragment_view_logged_cardio', 'hiit_active_time_sec_unit_text'): 'sec',
    ('fragment_view_logged_cardio', 'hiit_rest_time_min_unit_text'): 'min',
    ('fragment_view_logged_cardio', 'hiit_rest_time_sec_unit_text'): 'sec',
    ('fragment_view_logged_cardio', 'hiit_total_time_min_unit_text'): 'min',
    ('fragment_view_logged_cardio', 'hiit_total_time_sec_unit_text'): 'sec',
    ('item_form_input_attachments', 'required_text_view'): 'Required',
    ('item_form_input_checkbox', 'required_text_view'): 'Required',
    ('item_form_input_date', 'required_text_view'): 'Required',
    ('item_form_input_dropdown', 'required_text_view'): 'Required',
    ('item_form_input_habit_radio', 'required_text_view'): 'Required',
    ('item_form_input_rating', 'required_text_view'): 'Required',
    ('item_form_input_text', 'required_text_view'): 'Required',
    ('item_form_input_textarea', 'required_text_view'): 'Required',
    ('edit_calendar_event_fragment', 'required_text_view'): 'Required',
    ('create_vault_fragment', 'name_title_text_view'): 'Name',
    ('create_vault_fragment', 'upload_title_text_view'): 'Upload',
    ('rename_group_dialog', 'rename_group_title'): 'Rename group',
    ('fragment_fill_check_in', 'date_title_text'): 'Date',
    ('fragment_fill_check_in', 'time_title_text'): 'Time',
    ('calendar_event_item', 'request_text_view'): 'Pending',
    ('calendar_request_item', 'request_text_view'): 'Pending',
    ('calendar_request_item', 'all_day_text_view'): 'All day',
    ('fragment_calendar_event_view', 'request_text_view'): 'Pending',
    ('fragment_calendar_event_view', 'all_day_text_view'): 'All day',
    ('item_check_in', 'completed_text_view'): 'Completed',
    ('item_check_in', 'menstrual_cycle_text_view'): 'Menstrual cycle',
    ('view_daily_habits_fragment', 'monday_tv'): 'Mon',
    ('view_daily_habits_fragment', 'tuesday_tv'): 'Tue',
    ('view_daily_habits_fragment', 'wednesday_tv'): 'Wed',
    ('view_daily_habits_fragment', 'thursday_tv'): 'Thu',
    ('view_daily_habits_fragment', 'friday_tv'): 'Fri',
    ('view_daily_habits_fragment', 'saturday_tv'): 'Sat',
    ('view_daily_habits_fragment', 'sunday_tv'): 'Sun',
    ('calendar_main_fragment', 'no_events_view'): 'No events yet',
    ('fragment_client_check_ins', 'no_checkins_view'): 'No check-ins yet',
    ('fragment_notifications', 'no_notifications_view'): 'No notifications yet',
    ('progress_photos_fragment', 'no_photos_view'): 'No photos yet',
    ('view_daily_habits_fragment', 'no_habits_data_view'): 'No habits yet',
    ('view_daily_water_intake_fragment', 'noDataFoundTv'): 'No data found',
    ('weight_graph_filter_bottom_sheet', 'title_no_data_found'): 'No data found',
    ('client_data_tab_fragment', 'no_metric_data_view'): 'No data yet',
    ('fragment_coach_diet_plan', 'not_found_view'): 'No logged days yet',
    ('fragment_plans_list', 'not_found_view'): 'No plans found',
    ('fragment_plans_list_new', 'not_found_view'): 'No plans found',
    ('vault_view_fragment', 'not_found_view'): 'No files found',
    ('fragment_exercises', 'nothing_found_view'): 'No exercises found',
    ('fragment_search_food', 'nothing_found_view'): 'No foods found',
    ('fragment_search_food', 'start_search_view'): 'Search for a food',
    ('fragment_view_workout_day_new', 'rest_day_view'): 'Rest day',
    ('no_plan_added_fragment', 'no_plan_assigned_tv'): 'No plan assigned yet',
    ('no_connection_error_ui', 'errorText'): 'No internet connection',
    ('activity_login', 'reset_password_button'): 'Forgot password?',
    ('dashboard_fragment', 'skip_this_check_in'): 'Skip this check-in',
    ('dashboard_fragment', 'progressTitleTv'): 'Progress',
    ('dialog_custom_duration_picker', 'cancel_btn'): 'Cancel',
    ('dialog_custom_duration_picker', 'ok_btn'): 'OK',
    ('dialog_google_health_connect_layout', 'privacy_policy_textview'): 'Privacy policy',
    ('dialog_google_health_connect_layout', 'tvIWillDoThisLater'): "I'll do this later",
    ('dialog_google_health_no_device_found_layout', 'tvIWillDoThisLater'): "I'll do this later",
    ('dialog_google_health_permission_not_received_layout', 'tvIWillDoThisLater'): "I'll do this later",
    ('fragment_new_update_available_dialog_layout', 'tvIWillDoThisLater'): "I'll do this later",
    ('fragment_calculator', 'done_btn'): 'Done',
    ('fragment_create_workout_template', 'add_warm_up_exercise_btn'): 'Add warm-up exercise',
    ('fragment_create_workout_template', 'add_workout_exercise_btn'): 'Add workout exercise',
    ('fragment_create_workout_template', 'add_cooldown_exercise_btn'): 'Add cool-down exercise',
    ('fragment_diet_plan', 'tv_add_meal'): 'Add meal',
    ('fragment_edit_detailed_plan', 'add_day_btn'): 'Add day',
    ('fragment_edit_workout_day_new', 'add_warm_up_exercise_btn'): 'Add warm-up exercise',
    ('fragment_edit_workout_day_new', 'add_workout_exercise_btn'): 'Add workout exercise',
    ('fragment_edit_workout_day_new', 'add_cooldown_exercise_btn'): 'Add cool-down exercise',
    ('fragment_exercises', 'create_new_exercise'): 'Create new exercise',
    ('fragment_fill_check_in', 'terms_button'): 'Terms',
    ('fragment_food_search', 'create_food_button'): 'Create food',
    ('fragment_group_action', 'add_new_members_textview'): 'Add new members',
    ('fragment_search_food', 'create_food_button'): 'Create food',
    ('graph_filter_menu_option', 'week_tv'): 'Week',
    ('graph_filter_menu_option', 'fifteen_days_tv'): '15 days',
    ('graph_filter_menu_option', 'thirty_days_tv'): '30 days',
    ('graph_filter_menu_option', 'three_months_tv'): '3 months',
    ('header_view_title', 'header_cancel_btn'): 'Cancel',
    ('header_view_title', 'header_next_btn'): 'Next',
    ('item_diet_plan_meal', 'add_food_text_view'): 'Add food',
    ('item_diet_plan_meal', 'complete_text_view'): 'Complete',
    ('progress_photo_overlay', 'close_progress_image'): 'Close',
    ('reorder_exercises_fragment', 'cancel_button'): 'Cancel',
    ('reorder_exercises_fragment', 'save_button'): 'Save',
    ('view_daily_habits_fragment', 'day_title_mon'): 'Mon',
    ('view_daily_habits_fragment', 'day_title_tue'): 'Tue',
    ('view_daily_habits_fragment', 'day_title_wed'): 'Wed',
    ('view_daily_habits_fragment', 'day_title_thu'): 'Thu',
    ('view_daily_habits_fragment', 'day_title_fri'): 'Fri',
    ('view_daily_habits_fragment', 'day_title_sat'): 'Sat',
    ('view_daily_habits_fragment', 'day_title_sun'): 'Sun',
    ('water_intake_bottom_sheet', 'clearTv'): 'Clear',
    ('water_intake_bottom_sheet', 'ml_tv'): 'ml',
    ('water_intake_bottom_sheet', 'litres_tv'): 'Litres',
    ('water_intake_bottom_sheet', 'ounce_tv'): 'Ounces',
    # the titles under the day summary's rings, which tell one macro's value from another's
    ('diet_chart_view', 'calories_value_title'): 'Calories',
    ('diet_chart_view', 'protein_value_title'): 'Protein',
    ('diet_chart_view', 'carbs_value_title'): 'Carbs',
    ('diet_chart_view', 'fat_value_title'): 'Fat',
    # the log screen's field labels (tapped, they focus their field), the rating's numbers, and the bars that create,
    # search and open My account (a layout holding nothing is given its word in a text it holds)
    ('new_item_log_sets_reps_single_set', 'sets_reps_reps_textview'): 'Reps',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rir_textview'): 'RIR',
    ('new_item_log_sets_reps_single_set', 'sets_reps_rpe_textview'): 'RPE',
    ('new_item_log_time', 'time_reps_textview'): 'Reps',
    ('new_item_log_time', 'time_rpe_textview'): 'RPE',
    ('new_item_log_time', 'time_heartrate_textview'): 'Heart rate',
    ('new_item_log_reps', 'reps_reps_textview'): 'Reps',
    ('new_item_log_kcal', 'kcal_kcal_textview'): 'kcal',
    ('item_form_input_rating', 'star_title_button_1'): '1',
    ('item_form_input_rating', 'star_title_button_2'): '2',
    ('item_form_input_rating', 'star_title_button_3'): '3',
    ('item_form_input_rating', 'star_title_button_4'): '4',
    ('item_form_input_rating', 'star_title_button_5'): '5',
    ('item_form_input_rating', 'star_title_button_6'): '6',
    ('item_form_input_rating', 'star_title_button_7'): '7',
    ('item_form_input_rating', 'star_title_button_8'): '8',
    ('item_form_input_rating', 'star_title_button_9'): '9',
    ('item_form_input_rating', 'star_title_button_10'): '10',
    ('app_tutorial_activity', 'dailyCheckInTv'): 'Daily check-in',
    ('fragment_circuits_list', 'create_new_btn'): 'Create new',
    ('fragment_plans_list_new', 'create_button_new'): 'Create new',
    ('fragment_exercises', 'serch_button_new'): 'Search',
    ('menu_fragment', 'my_account_container'): 'My account',
    ('edit_calendar_event_fragment', 'name_view'): 'Name',
    ('edit_calendar_event_fragment', 'client_view'): 'Client',
    ('edit_calendar_event_fragment', 'workout_view'): 'Workout',
    ('edit_calendar_event_fragment', 'description_view'): 'Description',
    ('edit_calendar_event_fragment', 'location_view'): 'Location',
    ('edit_calendar_event_fragment', 'start_date_view'): 'Start',
    ('edit_calendar_event_fragment', 'end_date_view'): 'End',
    ('edit_calendar_event_fragment', 'all_day_checkbox'): 'All day',
    ('edit_calendar_event_fragment', 'notification_checkbox'): 'Notification',
}


def snake(name):
    return re.sub(r'(?<=[a-z0-9])([A-Z])', r'_\1', name).lower()


def id_for(field):
    """The id a binding field name came from: the form the code uses, else snake_case."""
    s = snake(field)
    return field if field in IDS and s not in IDS else s


def simple(t):
    return t.split('.')[-1]


def tag_name(t):
    return simple(t) if t.startswith(SHORT) or '.' not in t else t


def is_group(t):
    return simple(t).endswith(GROUPS)


def words(ident, drop):
    """A short button label from its id: the last word, or more when that word is weak alone."""
    w = [x for x in snake(ident).split('_') if x and x not in drop and not x.isdigit()]
    n = 1
    while n < len(w) and (w[-n] in WEAK or w[-n - 1] in ('for', 'to', 'as', 'in')):
        n += 1
    if n < len(w) and w[-n] in ('for', 'to', 'as', 'in'):
        n += 1
    return ' '.join(w[-n:]).capitalize() if w else 'OK'


def args_of(s, start):
    """Top-level comma-separated arguments of the call whose '(' is at s[start]."""
    depth, cur, out = 0, '', []
    for c in s[start:]:
        if c in '([{':
            depth += 1
            if depth == 1:
                continue
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                out.append(cur.strip())
                return out
        if c == ',' and depth == 1:
            out.append(cur.strip())
            cur = ''
        else:
            cur += c
    return out


def read(cls):
    p = os.path.join(SRC, cls + '.java')
    return re.sub(r'//[^\n]*', '', open(p).read()) if os.path.exists(p) else None


def imports(src):
    return {simple(m): m for m in re.findall(r'^import ([\w.]+);', src, re.M)}


def qualify(t, imp):
    if '.' in t:
        return t
    return imp.get(t, 'android.widget.' + t if t != 'View' else 'android.view.View')


LAYOUT_OF = {}


def layout_of(binding):
    b = simple(binding)
    return LAYOUT_OF.get(b) or snake(b[:-len('Binding')])


def view_binding(cls, src):
    imp = imports(src)
    root = qualify(re.search(r'private final ([\w.]+) rootView;', src).group(1), imp)
    body = re.sub(r'\s+', ' ', src[src.index(' bind('):])
    merge = 'attachToParent' not in src and 'attachToRoot' not in src
    views, byvar, cur = [], {}, None
    for s in body.split(';'):
        m = re.search(r'([\w.<>]+) (\w+) = (?:\(([\w.]+)\) )?ViewBindings\.findChildViewById\(rootView, '
                      r'(?:id = )?(?:R\.id\.(\w+)|\w+)\)', s)
        if m:
            v = {'type': qualify(m.group(3) or m.group(1), imp), 'id': m.group(4) or cur}
            views.append(v)
            byvar[m.group(2)] = v
            continue
        m = re.search(r'(\w+) = R\.id\.(\w+)$', s.strip())
        if m:
            cur = m.group(2)
        m = re.search(r'([\w.]+Binding) \w+ = \1\.bind\((\w+)\)', s)
        if m and m.group(2) in byvar:
            byvar[m.group(2)]['include'] = layout_of(m.group(1))
    # a numbered run of views (star_button_1 … star_button_10) in the order of its numbers, in the places it has
    runs = {}
    for i, v in enumerate(views):
        m = re.fullmatch(r'(.*?)(\d+)', v['id'] or '')
        if m:
            runs.setdefault(m.group(1), []).append(i)
    for places in runs.values():
        for i, v in zip(places, sorted([views[i] for i in places], key=lambda v: int(re.search(r'\d+$', v['id']).group()))):
            views[i] = v
    root_id = None
    ctor = re.search(r'(private|public) %s\(' % cls, src)
    params = [a.split()[-1] for a in args_of(src, ctor.end() - 1)]
    call = re.search(r'return new %s\(' % cls, body)
    for i, a in enumerate(args_of(body, call.end() - 1)):
        if i > 0 and a.split(')')[-1].strip() == 'rootView':
            root_id = id_for(params[i])
    return root, root_id, views, merge, None


def data_binding(cls, base, src, bsrc):
    """cls: the *BindingImpl (src may be None: then the base class fields are used)."""
    bimp = imports(bsrc)
    ctor = re.search(r'protected %s\(' % base, bsrc)
    params = [a.split() for a in args_of(bsrc, ctor.end() - 1)][3:]
    names = [p[-1] for p in params]
    if src is None:
        views = []
        for t, n in ((p[-2], p[-1]) for p in params):
            v = {'type': qualify(t, bimp), 'id': id_for(n)}
            if t.endswith('Binding'):
                v['include'] = layout_of(t)
            views.append(v)
        return 'android.widget.LinearLayout', None, views, False, {}
    flat = re.sub(r'\s+', ' ', src)
    n = int(re.search(r'mapBindings\(\w+, \w+, (\d+)', flat).group(1))
    idx = {i: {} for i in range(n)}
    for m in re.finditer(r'\(([\w.]+)\) bindings\[(\d+)\]', flat):
        idx[int(m.group(2))]['type'] = m.group(1)
    for m in re.finditer(r'\(?bindings\[(\d+)\] != null\)? \? ([\w.]+)\.bind\(', flat):
        idx[int(m.group(1))]['type'] = m.group(2)
    for m in re.finditer(r'sViewsWithIds\.put\([\w.]*R\.id\.(\w+), (\d+)\)', flat):
        idx[int(m.group(2))]['id'] = m.group(1)
    containers = {}
    for m in re.finditer(r'setIncludes\((\d+), new String\[\] \{([^}]*)\}, new int\[\] \{([^}]*)\}', flat):
        for name, i in zip(re.findall(r'"(\w+)"', m.group(2)), m.group(3).split(',')):
            idx[int(i)]['include'] = name
            idx[int(i)]['parent'] = int(m.group(1))
            containers[int(m.group(1))] = True
    field_idx = {}
    sup = flat.index('super(', flat.index('Object[] bindings'))
    for name, a in zip(names, args_of(flat, sup + 5)[3:]):
        m = re.search(r'bindings\[(\d+)\]', a)
        if m:
            field_idx[name] = int(m.group(1))
    for m in re.finditer(r'this\.(\w+) = \([\w.]+\) bindings\[(\d+)\]', flat):
        field_idx[m.group(1)] = int(m.group(2))
    tagged = {field_idx[f] for f in re.findall(r'this\.(\w+)\.setTag\(null\)', flat) if f in field_idx}
    for name, i in field_idx.items():
        v = idx[i]
        v['field'] = name
        if 'include' in v and 'id' not in v:
            v['id'] = id_for(name)
        elif i == 0 and (name in IDS or snake(name) in IDS):
            v['id'] = id_for(name)
    views = []
    for i in range(1, n):
        v = idx[i]
        v.setdefault('type', 'android.view.View')
        if v['type'].endswith('Binding'):
            v.setdefault('include', layout_of(v['type']))
        elif i in tagged or i in containers or 'id' not in v:
            v['tag'] = 'binding_%d' % i
        v['index'] = i
        views.append(v)
    root = idx[0].get('type', 'android.widget.LinearLayout')
    return root, idx[0].get('id'), views, False, containers


def with_extra(attrs, extra, first=False):
    """attrs with extra's lines: one naming an attribute attrs has takes its place, the rest go last (first: right
    after the id)."""
    at = 1 if first else len(attrs)
    for a in extra.split('\n') if extra else []:
        same = [i for i, b in enumerate(attrs) if b.split('=')[0] == a.split('=')[0]]
        if same:
            attrs[same[0]] = a
        else:
            attrs.insert(at, a)
            at += 1
    return attrs


def view_xml(name, v, ind, weighted, inside=None, in_control=False, in_row=False):
    key = v.get('id') or v.get('field')
    hidden = v.get('id') in HIDDEN.get(name, '').split()
    note = '%s<!-- %s -->\n' % (ind, NOTES[(name, key)]) if (name, key) in NOTES else ''
    extra = EXTRA.get((name, key)) or EXTRA.get((None, key))
    include = v.get('include')
    if include:
        attrs = with_extra(['android:id="@+id/%s"' % v['id'], 'layout="@layout/%s"' % include], extra)
        attrs += ['android:visibility="gone"'] if hidden else []
        return note + ind + '<include' + ''.join('\n%s    %s' % (ind, a) for a in attrs) + ' />\n'
    t = TAGS.get((name, key), v['type'])
    children = (inside or {}).get(v['index'], []) if 'index' in v else []
    control = in_control or key in TAPPED.get(name, '').split()
    image = simple(t).endswith(IMAGES) and key not in FILLED.get(name, '').split()
    label = TEXTS.get((name, key)) if is_group(t) else None  # a layout's word: a text it holds, above its views
    placeholder = not image and not children and not label and key in TAPPED.get(name, '').split()
    attrs = []
    if v.get('id'):
        attrs.append('android:id="@+id/%s"' % v['id'])
    w = weighted and simple(t) in WEIGHTED
    attrs += ['android:layout_width="%s"' % ('0dp' if in_row else 'wrap_content' if image or name in ACROSS else 'match_parent'),
              'android:layout_height="%s"' % ('0dp' if w else '24dp' if placeholder else 'wrap_content')]
    if w or in_row:
        attrs.append('android:layout_weight="1"')
    if v.get('tag'):
        attrs.append('android:tag="%s"' % v['tag'])
    row = key in ROWS.get(name, '').split()
    if row:
        children = sorted(children, key=lambda c: list(INSIDE).index((name, c.get('id') or c.get('field'))))
    if simple(t) == 'LinearLayout' and children:
        attrs.append('android:orientation="%s"' % ('horizontal' if row else 'vertical'))
    if simple(t) in BUTTONS and v.get('id'):
        attrs.append('android:text="%s"' % words(v['id'], ('btn', 'button', 'bt')))
    if (name, key) in TEXTS and not label:
        attrs.append('android:text="%s"' % TEXTS[(name, key)])
    if simple(t) in ('FragmentContainerView', 'fragment') and v.get('id') in NAV_HOSTS:
        attrs += ['android:name="androidx.navigation.fragment.NavHostFragment"', 'app:defaultNavHost="true"']
    if image:
        attrs.append('android:src="@drawable/%s"' % ('placeholder_control' if control else 'placeholder_decoration'))
    if placeholder:
        attrs.append('android:background="@drawable/placeholder_control"')
    attrs = with_extra(attrs, extra, key in EXTRA_FIRST.get(name, '').split())
    if hidden:
        attrs.append('android:visibility="gone"')
    head = note + ind + '<' + tag_name(t) + ''.join('\n%s    %s' % (ind, a) for a in attrs)
    if not children and not label:
        return head + ' />\n'
    # a container that doesn't lay its children out one after another gets them in a vertical LinearLayout
    stack = len(children) + bool(label) > 1 and simple(t) not in ('LinearLayout', 'FlexboxLayout')
    cind = ind + ('        ' if stack else '    ')
    inner = ('%s<TextView\n%s    android:layout_width="wrap_content"\n%s    android:layout_height="wrap_content"\n'
             '%s    android:text="%s" />\n') % (cind, cind, cind, cind, label) if label else ''
    inner += ''.join(view_xml(name, c, cind, False, inside, control, row) for c in children)
    if stack:
        inner = ('%s    <LinearLayout\n%s        android:layout_width="match_parent"\n%s        android:layout_height="wrap_content"\n'
                 '%s        android:orientation="vertical">\n%s%s    </LinearLayout>\n') % (ind, ind, ind, ind, inner, ind)
    return head + '>\n' + inner + ind + '</' + tag_name(t) + '>\n'


def layout_xml(name, root, root_id, views, merge, containers, db, wrap):
    inside = {}
    for v in views:
        inside.setdefault(v.get('parent'), []).append(v)
    body_views = inside.get(None, [])
    scroll = simple(root).endswith(SCROLL)
    weighted = not scroll and not wrap and name not in SCROLLED
    rt = 'merge' if merge else tag_name(root)
    attrs = ['xmlns:android="http://schemas.android.com/apk/res/android"',
             'xmlns:app="http://schemas.android.com/apk/res-auto"']
    if not merge:
        if root_id:
            attrs.append('android:id="@+id/%s"' % root_id)
        attrs += ['android:layout_width="%s"' % ('wrap_content' if name in ACROSS else 'match_parent'),
                  'android:layout_height="%s"' % ('wrap_content' if wrap else 'match_parent')]
        if db:
            attrs.append('android:tag="layout/%s_0"' % name)
    kids = ''
    if body_views and (merge or is_group(root) or simple(root) == 'View'):
        if simple(root) == 'View':
            rt = 'LinearLayout'
        if rt == 'LinearLayout' or merge:
            if not merge:
                attrs.append('android:orientation="vertical"')
            ind = '    '
        else:
            ind = '        '
        on_root = {'before': '', 'after': ''}
        for v in body_views:
            side = ON_ROOT.get((name, v.get('id') or v.get('field')))
            if side:
                on_root[side] += view_xml(name, v, '    ', weighted, inside)
            elif name in OVER and v.get('id') == OVER[name][0][0]:
                byid = {v.get('id'): v for v in body_views}
                kids += ('%s<LinearLayout\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"\n'
                         '%s    android:orientation="horizontal">\n%s%s</LinearLayout>\n') % (ind, ind, ind, ind, ''.join(
                             ('%s    <FrameLayout\n%s        android:layout_width="0dp"\n%s        android:layout_height='
                              '"wrap_content"\n%s        android:layout_weight="1">\n%s%s%s    </FrameLayout>\n') % (
                                 ind, ind, ind, ind, view_xml(name, byid[c], ind + '        ', False),
                                 view_xml(name, byid[t], ind + '        ', False), ind) for c, t in OVER[name]), ind)
            elif not any(v.get('id') in p for p in OVER.get(name, [])):
                kids += view_xml(name, v, ind, weighted, inside)
        if ind != '    ':
            kids = ('    <LinearLayout\n        android:layout_width="match_parent"\n'
                    '        android:layout_height="%s"\n        android:orientation="vertical">\n%s'
                    '    </LinearLayout>\n') % ('wrap_content' if scroll or wrap else 'match_parent', kids)
            if name in SCROLLED:
                kids = ('    <androidx.core.widget.NestedScrollView\n        android:layout_width="match_parent"\n'
                        '        android:layout_height="match_parent">\n%s    </androidx.core.widget.NestedScrollView>\n') % kids
        elif name in SCROLLED:
            kids = ('    <androidx.core.widget.NestedScrollView\n        android:layout_width="match_parent"\n'
                    '        android:layout_height="match_parent">\n        <LinearLayout\n'
                    '            android:layout_width="match_parent"\n            android:layout_height="wrap_content"\n'
                    '            android:orientation="vertical">\n%s        </LinearLayout>\n'
                    '    </androidx.core.widget.NestedScrollView>\n') % re.sub(r'(?m)^(?=.)', '        ', kids)
        kids = on_root['before'] + kids + on_root['after']
    head = '<?xml version="1.0" encoding="utf-8"?>\n<' + rt + ''.join('\n    ' + a for a in attrs)
    return head + ('>\n' + kids + '</' + rt + '>\n' if kids else ' />\n')


def is_item(name):
    """Adapter rows and small pieces wrap their content; screens fill their parent."""
    return re.search(r'(^|_)(item|items|header|cell|row|dot|marker|legend|separator|divider|empty|'
                     r'single|popup|ui|control)(_|$)|_view$|_layout$|^(custom|table|view|dialog|'
                     r'create_exercise_type|edit_instructions|calendar_day|loading)_', name) is not None \
        and (re.search(r'fragment|activity', name) is None or name.endswith('_item'))


def main():
    files = sorted(f[:-5] for f in os.listdir(SRC) if f.endswith('.java'))
    srcs = {f: read(f) for f in files}
    for f, s in srcs.items():
        m = re.search(r'R\.layout\.(\w+)', s)
        if m and not f.endswith('Impl'):
            LAYOUT_OF[f] = m.group(1)
    os.makedirs(OUT, exist_ok=True)
    done = []
    for f, s in srcs.items():
        if 'implements ViewBinding' in s:
            res = view_binding(f, s) + (False,)
        elif re.search(r'extends ViewDataBinding', s):
            impl = srcs.get(f + 'Impl')
            res = data_binding(f + 'Impl', f, impl, s) + (True,)
        else:
            continue
        name = LAYOUT_OF[f]
        root, root_id, views, merge, containers, db = res
        first = FIRST.get(name, '').split()
        # an included header stands first in its screen, then the views FIRST names, in its order
        views.sort(key=lambda v: -1 if 'header' in v.get('include', '') else
                   first.index(v['id']) if v.get('id') in first else len(first))
        for v in views:
            if (name, v.get('id') or v.get('field')) in INSIDE:
                held = INSIDE[(name, v.get('id') or v.get('field'))]
                p = next(p for p in views if (p.get('id') or p.get('field')) == held)
                v['parent'] = p.setdefault('index', held)  # a data-binding view keeps its index, which setIncludes uses
        xml = layout_xml(name, root, root_id, views, merge, containers, db, is_item(name))
        with open(os.path.join(OUT, name + '.xml'), 'w') as o:
            o.write(xml)
        done.append(name if db is False or srcs.get(f + 'Impl') else name + ' (from base fields)')
    # included layouts whose binding class is not written yet: an empty placeholder root
    mapper = open(os.path.join(SRC, '..', 'DataBinderMapperImpl.java')).read()
    for f in glob.glob(os.path.join(OUT, '*.xml')):
        for inc in re.findall(r'layout="@layout/(\w+)"', open(f).read()):
            p = os.path.join(OUT, inc + '.xml')
            if not os.path.exists(p):
                db = '"layout/%s_0"' % inc in mapper
                with open(p, 'w') as o:
                    o.write(layout_xml(inc, 'android.widget.LinearLayout', None, [], False, {}, db, True))
                done.append(inc + ' (placeholder: no binding class)')
    print('\n'.join(done))


if __name__ == '__main__':
    main()
