/*
 * Maps an inflated layout's root view to the binding class built for that layout, and maps tag
 * strings and numeric property ids back to layout ids and names. getDataBinder first turns the
 * platform layout resource id into a dense internal number through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view carries a tag and picks one of two switch methods by dividing
 * that number into blocks of fifty. The chosen case compares the tag with the exact expected
 * string before constructing the binding. getLayoutId goes the other way, from tag string to
 * resource id, and convertBrIdToString turns a property index into its name; the static tables are
 * filled once when their class is initialized, and the methods here only read them.
 */
package com.valterel.kahunas;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valterel.kahunas.databinding.AppTutorialActivityBindingImpl;
import com.valterel.kahunas.databinding.CheckinActivityBindingImpl;
import com.valterel.kahunas.databinding.CheckinDayItemBindingImpl;
import com.valterel.kahunas.databinding.ClientHeaderViewBindingImpl;
import com.valterel.kahunas.databinding.ClientHomeActivityBindingImpl;
import com.valterel.kahunas.databinding.ClientNotificationActivityBindingImpl;
import com.valterel.kahunas.databinding.DailyHabitActivityBindingImpl;
import com.valterel.kahunas.databinding.DashboardFragmentBindingImpl;
import com.valterel.kahunas.databinding.DietChartViewBindingImpl;
import com.valterel.kahunas.databinding.EditDietDayFragmentBindingImpl;
import com.valterel.kahunas.databinding.FragmentAddFoodBindingImpl;
import com.valterel.kahunas.databinding.FragmentCreateFoodBindingImpl;
import com.valterel.kahunas.databinding.FragmentDietPlanBindingImpl;
import com.valterel.kahunas.databinding.FragmentEditFoodBindingImpl;
import com.valterel.kahunas.databinding.FragmentSwapExerciseBindingImpl;
import com.valterel.kahunas.databinding.FragmentUpdateFoodBindingImpl;
import com.valterel.kahunas.databinding.FragmentViewDietDayBindingImpl;
import com.valterel.kahunas.databinding.FragmentViewFoodDetailsBindingImpl;
import com.valterel.kahunas.databinding.FragmentViewWorkoutDayNewBindingImpl;
import com.valterel.kahunas.databinding.ItemDietPlanMicroNutrientsBindingImpl;
import com.valterel.kahunas.databinding.ItemNetworkStateBindingImpl;
import com.valterel.kahunas.databinding.ItemSwapExerciseBindingImpl;
import com.valterel.kahunas.databinding.KahunasMenuItemBindingImpl;
import com.valterel.kahunas.databinding.LoggedWaterItemBindingImpl;
import com.valterel.kahunas.databinding.LogworkoutActivityBindingImpl;
import com.valterel.kahunas.databinding.MenuActivityBindingImpl;
import com.valterel.kahunas.databinding.MenuFragmentBindingImpl;
import com.valterel.kahunas.databinding.MicroNutrientsInputViewBindingImpl;
import com.valterel.kahunas.databinding.NoPlanAddedFragmentBindingImpl;
import com.valterel.kahunas.databinding.NotificationActivityBindingImpl;
import com.valterel.kahunas.databinding.ProfileActivityBindingImpl;
import com.valterel.kahunas.databinding.ProgressDialogFragmentBindingImpl;
import com.valterel.kahunas.databinding.StepsChartItemBindingImpl;
import com.valterel.kahunas.databinding.StepsGraphFilterBottomSheetBindingImpl;
import com.valterel.kahunas.databinding.SwapExerciseEmptyBindingImpl;
import com.valterel.kahunas.databinding.SwapExerciseGreyDividerBindingImpl;
import com.valterel.kahunas.databinding.SwapExerciseTitleItemBindingImpl;
import com.valterel.kahunas.databinding.ViewDailyWaterIntakeFragmentBindingImpl;
import com.valterel.kahunas.databinding.ViewDietMicrosBindingImpl;
import com.valterel.kahunas.databinding.ViewDocumentAttachmentItemBindingImpl;
import com.valterel.kahunas.databinding.ViewEmptyItemBindingImpl;
import com.valterel.kahunas.databinding.ViewExerciseEmptyBindingImpl;
import com.valterel.kahunas.databinding.ViewExerciseGreyDividerBindingImpl;
import com.valterel.kahunas.databinding.ViewExerciseItemBindingImpl;
import com.valterel.kahunas.databinding.ViewExerciseLogEmptyBindingImpl;
import com.valterel.kahunas.databinding.ViewExerciseTitleItemBindingImpl;
import com.valterel.kahunas.databinding.ViewVolumeItemBindingImpl;
import com.valterel.kahunas.databinding.ViewWorkoutInstructionsItemBindingImpl;
import com.valterel.kahunas.databinding.WaterIntakeBottomSheetBindingImpl;
import com.valterel.kahunas.databinding.WaterLevelItemBindingImpl;
import com.valterel.kahunas.databinding.WaterLevelWidgetBindingImpl;
import com.valterel.kahunas.databinding.WeightChartItemBindingImpl;
import com.valterel.kahunas.databinding.WeightGraphFilterBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The overrides below are what the data binding library reaches through its DataBinderMapper type.
 * For a layout to resolve, four things must stay in step: its constant, its
 * INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case and its InnerLayoutIdLookup key. If any one is
 * left out, that layout returns null, throws, or maps to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 53 with no gaps. They start at 1 rather than 0 because
   * SparseIntArray.get returns 0 for an absent key, so getDataBinder treats 0 as an unknown
   * layout. The dense numbering is also what lets getDataBinder split the range into blocks of
   * fifty with plain integer division.
   */
  private static final int LAYOUT_APPTUTORIALACTIVITY = 1;

  private static final int LAYOUT_CHECKINACTIVITY = 2;

  private static final int LAYOUT_CHECKINDAYITEM = 3;

  private static final int LAYOUT_CLIENTHEADERVIEW = 4;

  private static final int LAYOUT_CLIENTHOMEACTIVITY = 5;

  private static final int LAYOUT_CLIENTNOTIFICATIONACTIVITY = 6;

  private static final int LAYOUT_DAILYHABITACTIVITY = 7;

  private static final int LAYOUT_DASHBOARDFRAGMENT = 8;

  private static final int LAYOUT_DIETCHARTVIEW = 9;

  private static final int LAYOUT_EDITDIETDAYFRAGMENT = 10;

  private static final int LAYOUT_FRAGMENTADDFOOD = 11;

  private static final int LAYOUT_FRAGMENTCREATEFOOD = 12;

  private static final int LAYOUT_FRAGMENTDIETPLAN = 13;

  private static final int LAYOUT_FRAGMENTEDITFOOD = 14;

  private static final int LAYOUT_FRAGMENTSWAPEXERCISE = 15;

  private static final int LAYOUT_FRAGMENTUPDATEFOOD = 16;

  private static final int LAYOUT_FRAGMENTVIEWDIETDAY = 17;

  private static final int LAYOUT_FRAGMENTVIEWFOODDETAILS = 18;

  private static final int LAYOUT_FRAGMENTVIEWWORKOUTDAYNEW = 19;

  private static final int LAYOUT_ITEMDIETPLANMICRONUTRIENTS = 20;

  private static final int LAYOUT_ITEMNETWORKSTATE = 21;

  private static final int LAYOUT_ITEMSWAPEXERCISE = 22;

  private static final int LAYOUT_KAHUNASMENUITEM = 23;

  private static final int LAYOUT_LOGGEDWATERITEM = 24;

  private static final int LAYOUT_LOGWORKOUTACTIVITY = 25;

  private static final int LAYOUT_MENUACTIVITY = 26;

  private static final int LAYOUT_MENUFRAGMENT = 27;

  private static final int LAYOUT_MICRONUTRIENTSINPUTVIEW = 28;

  private static final int LAYOUT_NOPLANADDEDFRAGMENT = 29;

  private static final int LAYOUT_NOTIFICATIONACTIVITY = 30;

  private static final int LAYOUT_PROFILEACTIVITY = 31;

  private static final int LAYOUT_PROGRESSDIALOGFRAGMENT = 32;

  private static final int LAYOUT_STEPSCHARTITEM = 33;

  private static final int LAYOUT_STEPSGRAPHFILTERBOTTOMSHEET = 34;

  private static final int LAYOUT_SWAPEXERCISEEMPTY = 35;

  private static final int LAYOUT_SWAPEXERCISEGREYDIVIDER = 36;

  private static final int LAYOUT_SWAPEXERCISETITLEITEM = 37;

  private static final int LAYOUT_VIEWDAILYWATERINTAKEFRAGMENT = 38;

  private static final int LAYOUT_VIEWDIETMICROS = 39;

  private static final int LAYOUT_VIEWDOCUMENTATTACHMENTITEM = 40;

  private static final int LAYOUT_VIEWEMPTYITEM = 41;

  private static final int LAYOUT_VIEWEXERCISEEMPTY = 42;

  private static final int LAYOUT_VIEWEXERCISEGREYDIVIDER = 43;

  private static final int LAYOUT_VIEWEXERCISEITEM = 44;

  private static final int LAYOUT_VIEWEXERCISELOGEMPTY = 45;

  private static final int LAYOUT_VIEWEXERCISETITLEITEM = 46;

  private static final int LAYOUT_VIEWVOLUMEITEM = 47;

  private static final int LAYOUT_VIEWWORKOUTINSTRUCTIONSITEM = 48;

  private static final int LAYOUT_WATERINTAKEBOTTOMSHEET = 49;

  /**
   * Id 50 is the last one in the first block: (50 - 1) / 50 is 0, so internalGetViewDataBinding0
   * handles it.
   */
  private static final int LAYOUT_WATERLEVELITEM = 50;

  /**
   * Id 51 starts the second block: (51 - 1) / 50 is 1, so this layout and the two after it are
   * handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_WATERLEVELWIDGET = 51;

  private static final int LAYOUT_WEIGHTCHARTITEM = 52;

  /**
   * Highest internal id. Its value equals the number of layouts, 53, which matches the initial
   * capacities of both layout tables. A new layout would take 54 and still fall in block 1, since
   * (54 - 1) / 50 is 1.
   */
  private static final int LAYOUT_WEIGHTGRAPHFILTERBOTTOMSHEET = 53;

  /**
   * Translates platform layout resource ids, which are large and sparse, into the dense internal
   * ids above. SparseIntArray stores them as primitive int pairs without boxing. 53 is only an
   * initial capacity, so more entries would still fit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. Each
    // resource id appears once here; putting the same resource id twice would keep only the later
    // internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_tutorial_activity, LAYOUT_APPTUTORIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkin_activity, LAYOUT_CHECKINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.checkin_day_item, LAYOUT_CHECKINDAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_header_view, LAYOUT_CLIENTHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_home_activity, LAYOUT_CLIENTHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.client_notification_activity, LAYOUT_CLIENTNOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.daily_habit_activity, LAYOUT_DAILYHABITACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashboard_fragment, LAYOUT_DASHBOARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diet_chart_view, LAYOUT_DIETCHARTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_diet_day_fragment, LAYOUT_EDITDIETDAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_food, LAYOUT_FRAGMENTADDFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_food, LAYOUT_FRAGMENTCREATEFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_diet_plan, LAYOUT_FRAGMENTDIETPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_food, LAYOUT_FRAGMENTEDITFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_swap_exercise, LAYOUT_FRAGMENTSWAPEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_food, LAYOUT_FRAGMENTUPDATEFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_diet_day, LAYOUT_FRAGMENTVIEWDIETDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_food_details, LAYOUT_FRAGMENTVIEWFOODDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_view_workout_day_new, LAYOUT_FRAGMENTVIEWWORKOUTDAYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_diet_plan_micro_nutrients, LAYOUT_ITEMDIETPLANMICRONUTRIENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_network_state, LAYOUT_ITEMNETWORKSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_swap_exercise, LAYOUT_ITEMSWAPEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.kahunas_menu_item, LAYOUT_KAHUNASMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logged_water_item, LAYOUT_LOGGEDWATERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logworkout_activity, LAYOUT_LOGWORKOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_activity, LAYOUT_MENUACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_fragment, LAYOUT_MENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.micro_nutrients_input_view, LAYOUT_MICRONUTRIENTSINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_plan_added_fragment, LAYOUT_NOPLANADDEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_activity, LAYOUT_NOTIFICATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_activity, LAYOUT_PROFILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_fragment, LAYOUT_PROGRESSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.steps_chart_item, LAYOUT_STEPSCHARTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.steps_graph_filter_bottom_sheet, LAYOUT_STEPSGRAPHFILTERBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_exercise_empty, LAYOUT_SWAPEXERCISEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_exercise_grey_divider, LAYOUT_SWAPEXERCISEGREYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swap_exercise_title_item, LAYOUT_SWAPEXERCISETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_daily_water_intake_fragment, LAYOUT_VIEWDAILYWATERINTAKEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_diet_micros, LAYOUT_VIEWDIETMICROS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_attachment_item, LAYOUT_VIEWDOCUMENTATTACHMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_item, LAYOUT_VIEWEMPTYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_empty, LAYOUT_VIEWEXERCISEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_grey_divider, LAYOUT_VIEWEXERCISEGREYDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_item, LAYOUT_VIEWEXERCISEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_log_empty, LAYOUT_VIEWEXERCISELOGEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_title_item, LAYOUT_VIEWEXERCISETITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_volume_item, LAYOUT_VIEWVOLUMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_workout_instructions_item, LAYOUT_VIEWWORKOUTINSTRUCTIONSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_intake_bottom_sheet, LAYOUT_WATERINTAKEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_level_item, LAYOUT_WATERLEVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.water_level_widget, LAYOUT_WATERLEVELWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_chart_item, LAYOUT_WEIGHTCHARTITEM);
    // A layout missing from this block makes getDataBinder return null for it even if a switch
    // case exists, because the lookup yields 0 and the tag is never checked.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_graph_filter_bottom_sheet, LAYOUT_WEIGHTGRAPHFILTERBOTTOMSHEET);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case accepts the view only when its tag
   * equals that layout's exact tag string. Otherwise it throws IllegalArgumentException naming the
   * layout and the received tag, so a view inflated from another layout is rejected instead of
   * being bound to the wrong class. The comparison calls equals on the string literal, so a tag
   * that is not a String fails the match rather than throwing ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: a view inflated from app_tutorial_activity arrives with internal id 1. Its tag
      // must be exactly the literal below, and the constructor receives the same component and
      // view that were passed to getDataBinder.
      case  LAYOUT_APPTUTORIALACTIVITY: {
        if ("layout/app_tutorial_activity_0".equals(tag)) {
          return new AppTutorialActivityBindingImpl(component, view);
        }
        // Reached for any other tag value, including one that names a different layout. String
        // concatenation puts the received tag into the message, so the exception shows what the
        // view actually carried.
        throw new IllegalArgumentException("The tag for app_tutorial_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINACTIVITY: {
        if ("layout/checkin_activity_0".equals(tag)) {
          return new CheckinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkin_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CHECKINDAYITEM: {
        if ("layout/checkin_day_item_0".equals(tag)) {
          return new CheckinDayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for checkin_day_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTHEADERVIEW: {
        if ("layout/client_header_view_0".equals(tag)) {
          return new ClientHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for client_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTHOMEACTIVITY: {
        if ("layout/client_home_activity_0".equals(tag)) {
          return new ClientHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for client_home_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CLIENTNOTIFICATIONACTIVITY: {
        if ("layout/client_notification_activity_0".equals(tag)) {
          return new ClientNotificationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for client_notification_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DAILYHABITACTIVITY: {
        if ("layout/daily_habit_activity_0".equals(tag)) {
          return new DailyHabitActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for daily_habit_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFRAGMENT: {
        if ("layout/dashboard_fragment_0".equals(tag)) {
          return new DashboardFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIETCHARTVIEW: {
        if ("layout/diet_chart_view_0".equals(tag)) {
          return new DietChartViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for diet_chart_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITDIETDAYFRAGMENT: {
        if ("layout/edit_diet_day_fragment_0".equals(tag)) {
          return new EditDietDayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_diet_day_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDFOOD: {
        if ("layout/fragment_add_food_0".equals(tag)) {
          return new FragmentAddFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFOOD: {
        if ("layout/fragment_create_food_0".equals(tag)) {
          return new FragmentCreateFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIETPLAN: {
        if ("layout/fragment_diet_plan_0".equals(tag)) {
          return new FragmentDietPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_diet_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITFOOD: {
        if ("layout/fragment_edit_food_0".equals(tag)) {
          return new FragmentEditFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSWAPEXERCISE: {
        if ("layout/fragment_swap_exercise_0".equals(tag)) {
          return new FragmentSwapExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_swap_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEFOOD: {
        if ("layout/fragment_update_food_0".equals(tag)) {
          return new FragmentUpdateFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_food is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWDIETDAY: {
        if ("layout/fragment_view_diet_day_0".equals(tag)) {
          return new FragmentViewDietDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_diet_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWFOODDETAILS: {
        if ("layout/fragment_view_food_details_0".equals(tag)) {
          return new FragmentViewFoodDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_food_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIEWWORKOUTDAYNEW: {
        if ("layout/fragment_view_workout_day_new_0".equals(tag)) {
          return new FragmentViewWorkoutDayNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_view_workout_day_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIETPLANMICRONUTRIENTS: {
        if ("layout/item_diet_plan_micro_nutrients_0".equals(tag)) {
          return new ItemDietPlanMicroNutrientsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_diet_plan_micro_nutrients is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNETWORKSTATE: {
        if ("layout/item_network_state_0".equals(tag)) {
          return new ItemNetworkStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_network_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSWAPEXERCISE: {
        if ("layout/item_swap_exercise_0".equals(tag)) {
          return new ItemSwapExerciseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_swap_exercise is invalid. Received: " + tag);
      }
      case  LAYOUT_KAHUNASMENUITEM: {
        if ("layout/kahunas_menu_item_0".equals(tag)) {
          return new KahunasMenuItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kahunas_menu_item is invalid. Received: " + tag);
      }
      // Internal id 24: (24 - 1) / 50 is 0, so getDataBinder routes it into this first method.
      case  LAYOUT_LOGGEDWATERITEM: {
        if ("layout/logged_water_item_0".equals(tag)) {
          return new LoggedWaterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logged_water_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LOGWORKOUTACTIVITY: {
        if ("layout/logworkout_activity_0".equals(tag)) {
          return new LogworkoutActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for logworkout_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUACTIVITY: {
        if ("layout/menu_activity_0".equals(tag)) {
          return new MenuActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUFRAGMENT: {
        if ("layout/menu_fragment_0".equals(tag)) {
          return new MenuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_MICRONUTRIENTSINPUTVIEW: {
        if ("layout/micro_nutrients_input_view_0".equals(tag)) {
          return new MicroNutrientsInputViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for micro_nutrients_input_view is invalid. Received: " + tag);
      }
      case  LAYOUT_NOPLANADDEDFRAGMENT: {
        if ("layout/no_plan_added_fragment_0".equals(tag)) {
          return new NoPlanAddedFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_plan_added_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTIFICATIONACTIVITY: {
        if ("layout/notification_activity_0".equals(tag)) {
          return new NotificationActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notification_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROFILEACTIVITY: {
        if ("layout/profile_activity_0".equals(tag)) {
          return new ProfileActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSDIALOGFRAGMENT: {
        if ("layout/progress_dialog_fragment_0".equals(tag)) {
          return new ProgressDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPSCHARTITEM: {
        if ("layout/steps_chart_item_0".equals(tag)) {
          return new StepsChartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for steps_chart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STEPSGRAPHFILTERBOTTOMSHEET: {
        if ("layout/steps_graph_filter_bottom_sheet_0".equals(tag)) {
          return new StepsGraphFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for steps_graph_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_SWAPEXERCISEEMPTY: {
        if ("layout/swap_exercise_empty_0".equals(tag)) {
          return new SwapExerciseEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_exercise_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_SWAPEXERCISEGREYDIVIDER: {
        if ("layout/swap_exercise_grey_divider_0".equals(tag)) {
          return new SwapExerciseGreyDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_exercise_grey_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_SWAPEXERCISETITLEITEM: {
        if ("layout/swap_exercise_title_item_0".equals(tag)) {
          return new SwapExerciseTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for swap_exercise_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDAILYWATERINTAKEFRAGMENT: {
        if ("layout/view_daily_water_intake_fragment_0".equals(tag)) {
          return new ViewDailyWaterIntakeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_daily_water_intake_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDIETMICROS: {
        if ("layout/view_diet_micros_0".equals(tag)) {
          return new ViewDietMicrosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_diet_micros is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDOCUMENTATTACHMENTITEM: {
        if ("layout/view_document_attachment_item_0".equals(tag)) {
          return new ViewDocumentAttachmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_document_attachment_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEMPTYITEM: {
        if ("layout/view_empty_item_0".equals(tag)) {
          return new ViewEmptyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_empty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXERCISEEMPTY: {
        if ("layout/view_exercise_empty_0".equals(tag)) {
          return new ViewExerciseEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exercise_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXERCISEGREYDIVIDER: {
        if ("layout/view_exercise_grey_divider_0".equals(tag)) {
          return new ViewExerciseGreyDividerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exercise_grey_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXERCISEITEM: {
        if ("layout/view_exercise_item_0".equals(tag)) {
          return new ViewExerciseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exercise_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXERCISELOGEMPTY: {
        if ("layout/view_exercise_log_empty_0".equals(tag)) {
          return new ViewExerciseLogEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exercise_log_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXERCISETITLEITEM: {
        if ("layout/view_exercise_title_item_0".equals(tag)) {
          return new ViewExerciseTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exercise_title_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVOLUMEITEM: {
        if ("layout/view_volume_item_0".equals(tag)) {
          return new ViewVolumeItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_volume_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWORKOUTINSTRUCTIONSITEM: {
        if ("layout/view_workout_instructions_item_0".equals(tag)) {
          return new ViewWorkoutInstructionsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_workout_instructions_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WATERINTAKEBOTTOMSHEET: {
        if ("layout/water_intake_bottom_sheet_0".equals(tag)) {
          return new WaterIntakeBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_intake_bottom_sheet is invalid. Received: " + tag);
      }
      // Last case of this method: internal id 50, the upper end of the first block of fifty.
      case  LAYOUT_WATERLEVELITEM: {
        if ("layout/water_level_item_0".equals(tag)) {
          return new WaterLevelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_level_item is invalid. Received: " + tag);
      }
    }
    // From getDataBinder this is not reached, because it passes only ids 1 to 50 here and each of
    // them has a case. A direct call with any other id returns null.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 53, with the same tag check as
   * internalGetViewDataBinding0. getDataBinder routes ids 51 to 100 here, so a layout added with
   * id 54 would need its case in this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Internal id 51: (51 - 1) / 50 is 1, which is how getDataBinder picks this method.
      case  LAYOUT_WATERLEVELWIDGET: {
        if ("layout/water_level_widget_0".equals(tag)) {
          return new WaterLevelWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for water_level_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTCHARTITEM: {
        if ("layout/weight_chart_item_0".equals(tag)) {
          return new WeightChartItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_chart_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WEIGHTGRAPHFILTERBOTTOMSHEET: {
        if ("layout/weight_graph_filter_bottom_sheet_0".equals(tag)) {
          return new WeightGraphFilterBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for weight_graph_filter_bottom_sheet is invalid. Received: " + tag);
      }
    }
    // Ids outside 51 to 53 return null here; getDataBinder sends only ids from that range.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null when layoutId is not one of the layouts in
   * INTERNAL_LAYOUT_ID_LOOKUP. It throws when a known layout's view is untagged, or tagged with
   * another layout's string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that was never put, so any layout not listed
    // above maps to 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids name a known layout. The tag is read only for those, so an unknown layout
    // returns null even when its view is untagged.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged view cannot be checked against the expected string, so it fails here with a
      // RuntimeException rather than with the IllegalArgumentException thrown for a mismatched
      // tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the block of fifty that holds the id. Subtracting 1 first keeps 50 in block 0: for
      // id 50, 49 / 50 is 0, while id 51 gives 50 / 50 = 1. Without the subtraction id 50 would
      // land in block 1, which has no case for it, and the call would return null.
      switch ((localizedLayoutId-1) / 50) {
        case 0: {
          // Ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 100; of these, only 51 to 53 exist.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts, and for a block number with no case. The latter cannot arise
    // while every internal id stays between 1 and 100.
    return null;
  }

  /**
   * Overload that takes an array of root views. It checks the first view's tag for a known layout,
   * but its block switch has no cases. So for every layout in the lookup it returns null after
   * that check, and only an untagged first view changes the outcome, by throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not in the lookup.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, every block number falls through to the final return.
      switch ((localizedLayoutId-1) / 50) {
      }
    }
    // Result for empty input, for unknown layouts and for every known layout, as traced above.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the platform layout resource id, through
   * InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the result for any tag not in the
    // map, so 0 means unknown in both cases.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static initializer.
    // The map is therefore built on the first call, not when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; returning tmpVal directly as an int for a
    // missing tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a numeric binding property id, or null when no name exists for
   * it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so ids outside 0 to 35 yield null. As with
    // the layout map, the first call builds InnerBrLookup's table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers used alongside this one: here only the mapper from the androidx data
   * binding baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new instance and a new list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property index to name table. As a nested static class, it is initialized on
   * the first use of sKeys, not together with the outer class.
   */
  private static class InnerBrLookup {
    /**
     * 36 entries, keys 0 to 35 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Index 0 is _all. The other names follow in ordinal alphabetical order from index 1, for
      // example adapter at 1 and attachmentData at 2.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "attachmentData");
      sKeys.put(3, "chatUnreadMessagesCount");
      sKeys.put(4, "checkinAdpater");
      sKeys.put(5, "checkinData");
      sKeys.put(6, "colorState");
      sKeys.put(7, "colorStateListWithAlpha");
      sKeys.put(8, "dashBoardState");
      sKeys.put(9, "data");
      sKeys.put(10, "exerciseData");
      sKeys.put(11, "exerciseTitle");
      sKeys.put(12, "graphData");
      sKeys.put(13, "haveChatUnreadMessages");
      sKeys.put(14, "instructions");
      sKeys.put(15, "isMicroTotalValue");
      sKeys.put(16, "isSaltTotalValue");
      sKeys.put(17, "kahunasMenu");
      sKeys.put(18, "loggedDataAdapter");
      sKeys.put(19, "loggedDataItem");
      sKeys.put(20, "macroNutrientsData");
      sKeys.put(21, "microNutrientData");
      sKeys.put(22, "microNutrients");
      sKeys.put(23, "microNutrientsUnit");
      // Indices 24 to 26 are three separate names; convertBrIdToString(25) returns noneGrey.
      sKeys.put(24, "none");
      sKeys.put(25, "noneGrey");
      sKeys.put(26, "noneLogEmpty");
      sKeys.put(27, "stepsData");
      sKeys.put(28, "swapExercise");
      sKeys.put(29, "userConfig");
      sKeys.put(30, "userData");
      sKeys.put(31, "viewModel");
      sKeys.put(32, "volumeTagData");
      sKeys.put(33, "waterData");
      sKeys.put(34, "waterLevelData");
      // Highest key, 35; convertBrIdToString(36) returns null.
      sKeys.put(35, "weightData");
    }
  }

  /**
   * Tag string to platform layout resource id, the opposite direction to the tag checks in the
   * switch methods. Each key must match, character for character, the literal its layout's case
   * compares against; otherwise getLayoutId and getDataBinder disagree about the same view.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 53 keys, one per internal layout id. The HashMap resizes once it passes its load factor,
     * which changes nothing about the lookups.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // The fully qualified R class here is the same R used unqualified in
      // INTERNAL_LAYOUT_ID_LOOKUP, so both tables hold identical resource id values for each
      // layout.
      sKeys.put("layout/app_tutorial_activity_0", com.valterel.kahunas.R.layout.app_tutorial_activity);
      sKeys.put("layout/checkin_activity_0", com.valterel.kahunas.R.layout.checkin_activity);
      sKeys.put("layout/checkin_day_item_0", com.valterel.kahunas.R.layout.checkin_day_item);
      sKeys.put("layout/client_header_view_0", com.valterel.kahunas.R.layout.client_header_view);
      sKeys.put("layout/client_home_activity_0", com.valterel.kahunas.R.layout.client_home_activity);
      sKeys.put("layout/client_notification_activity_0", com.valterel.kahunas.R.layout.client_notification_activity);
      sKeys.put("layout/daily_habit_activity_0", com.valterel.kahunas.R.layout.daily_habit_activity);
      sKeys.put("layout/dashboard_fragment_0", com.valterel.kahunas.R.layout.dashboard_fragment);
      sKeys.put("layout/diet_chart_view_0", com.valterel.kahunas.R.layout.diet_chart_view);
      sKeys.put("layout/edit_diet_day_fragment_0", com.valterel.kahunas.R.layout.edit_diet_day_fragment);
      sKeys.put("layout/fragment_add_food_0", com.valterel.kahunas.R.layout.fragment_add_food);
      sKeys.put("layout/fragment_create_food_0", com.valterel.kahunas.R.layout.fragment_create_food);
      sKeys.put("layout/fragment_diet_plan_0", com.valterel.kahunas.R.layout.fragment_diet_plan);
      sKeys.put("layout/fragment_edit_food_0", com.valterel.kahunas.R.layout.fragment_edit_food);
      sKeys.put("layout/fragment_swap_exercise_0", com.valterel.kahunas.R.layout.fragment_swap_exercise);
      sKeys.put("layout/fragment_update_food_0", com.valterel.kahunas.R.layout.fragment_update_food);
      sKeys.put("layout/fragment_view_diet_day_0", com.valterel.kahunas.R.layout.fragment_view_diet_day);
      sKeys.put("layout/fragment_view_food_details_0", com.valterel.kahunas.R.layout.fragment_view_food_details);
      sKeys.put("layout/fragment_view_workout_day_new_0", com.valterel.kahunas.R.layout.fragment_view_workout_day_new);
      sKeys.put("layout/item_diet_plan_micro_nutrients_0", com.valterel.kahunas.R.layout.item_diet_plan_micro_nutrients);
      sKeys.put("layout/item_network_state_0", com.valterel.kahunas.R.layout.item_network_state);
      sKeys.put("layout/item_swap_exercise_0", com.valterel.kahunas.R.layout.item_swap_exercise);
      sKeys.put("layout/kahunas_menu_item_0", com.valterel.kahunas.R.layout.kahunas_menu_item);
      sKeys.put("layout/logged_water_item_0", com.valterel.kahunas.R.layout.logged_water_item);
      sKeys.put("layout/logworkout_activity_0", com.valterel.kahunas.R.layout.logworkout_activity);
      sKeys.put("layout/menu_activity_0", com.valterel.kahunas.R.layout.menu_activity);
      sKeys.put("layout/menu_fragment_0", com.valterel.kahunas.R.layout.menu_fragment);
      sKeys.put("layout/micro_nutrients_input_view_0", com.valterel.kahunas.R.layout.micro_nutrients_input_view);
      sKeys.put("layout/no_plan_added_fragment_0", com.valterel.kahunas.R.layout.no_plan_added_fragment);
      sKeys.put("layout/notification_activity_0", com.valterel.kahunas.R.layout.notification_activity);
      sKeys.put("layout/profile_activity_0", com.valterel.kahunas.R.layout.profile_activity);
      sKeys.put("layout/progress_dialog_fragment_0", com.valterel.kahunas.R.layout.progress_dialog_fragment);
      sKeys.put("layout/steps_chart_item_0", com.valterel.kahunas.R.layout.steps_chart_item);
      sKeys.put("layout/steps_graph_filter_bottom_sheet_0", com.valterel.kahunas.R.layout.steps_graph_filter_bottom_sheet);
      sKeys.put("layout/swap_exercise_empty_0", com.valterel.kahunas.R.layout.swap_exercise_empty);
      sKeys.put("layout/swap_exercise_grey_divider_0", com.valterel.kahunas.R.layout.swap_exercise_grey_divider);
      sKeys.put("layout/swap_exercise_title_item_0", com.valterel.kahunas.R.layout.swap_exercise_title_item);
      sKeys.put("layout/view_daily_water_intake_fragment_0", com.valterel.kahunas.R.layout.view_daily_water_intake_fragment);
      sKeys.put("layout/view_diet_micros_0", com.valterel.kahunas.R.layout.view_diet_micros);
      sKeys.put("layout/view_document_attachment_item_0", com.valterel.kahunas.R.layout.view_document_attachment_item);
      sKeys.put("layout/view_empty_item_0", com.valterel.kahunas.R.layout.view_empty_item);
      sKeys.put("layout/view_exercise_empty_0", com.valterel.kahunas.R.layout.view_exercise_empty);
      sKeys.put("layout/view_exercise_grey_divider_0", com.valterel.kahunas.R.layout.view_exercise_grey_divider);
      sKeys.put("layout/view_exercise_item_0", com.valterel.kahunas.R.layout.view_exercise_item);
      sKeys.put("layout/view_exercise_log_empty_0", com.valterel.kahunas.R.layout.view_exercise_log_empty);
      sKeys.put("layout/view_exercise_title_item_0", com.valterel.kahunas.R.layout.view_exercise_title_item);
      sKeys.put("layout/view_volume_item_0", com.valterel.kahunas.R.layout.view_volume_item);
      sKeys.put("layout/view_workout_instructions_item_0", com.valterel.kahunas.R.layout.view_workout_instructions_item);
      sKeys.put("layout/water_intake_bottom_sheet_0", com.valterel.kahunas.R.layout.water_intake_bottom_sheet);
      sKeys.put("layout/water_level_item_0", com.valterel.kahunas.R.layout.water_level_item);
      sKeys.put("layout/water_level_widget_0", com.valterel.kahunas.R.layout.water_level_widget);
      sKeys.put("layout/weight_chart_item_0", com.valterel.kahunas.R.layout.weight_chart_item);
      // Last entry; its key matches the tag checked for internal id 53 in
      // internalGetViewDataBinding1.
      sKeys.put("layout/weight_graph_filter_bottom_sheet_0", com.valterel.kahunas.R.layout.weight_graph_filter_bottom_sheet);
    }
  }
}
