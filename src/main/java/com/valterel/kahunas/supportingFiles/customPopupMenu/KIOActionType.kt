/*
 * Titles are fixed English strings and icons are drawable resource ids, some from the app and some
 * from the platform's android.R.
 */
package com.valterel.kahunas.supportingFiles.customPopupMenu

import com.valterel.kahunas.R

/**
 * The actions offered in the app's popup menus, with the title and icon of their menu row.
 */
enum class KIOActionType(val title: String, val icon: Int) {
    ADD_NOTE("Add Notes", R.drawable.new_menu_notes),
    REMOVE_NOTE("Remove Notes", R.drawable.new_menu_notes),
    LOAD_CALCULATOR("Load Calculator", R.drawable.new_menu_calculator),
    EXERCISE_HISTORY("Exercise History", android.R.drawable.ic_menu_recent_history),
    SWAP("Swap Exercise", android.R.drawable.ic_menu_rotate),
    EDIT("Edit", android.R.drawable.ic_menu_edit),
    EDIT_INSTRUCTION("Edit Instructions", android.R.drawable.ic_menu_edit),
    REORDER_EXERCISES("Reorder Exercises", android.R.drawable.ic_menu_sort_by_size),
    REORDER_DAYS("Reorder Days", android.R.drawable.ic_menu_sort_by_size),
    COPY_DAY("Copy Day", android.R.drawable.ic_menu_add),
    SAVE_AS_TEMPLATE("Save as Template", android.R.drawable.ic_menu_save),
    /**
     * REMOVE is titled "Delete Day" while DELETE is titled "Delete", and icons repeat across
     * actions. Tell the actions apart by constant, not by title or icon.
     */
    REMOVE("Delete Day", android.R.drawable.ic_menu_delete),
    DELETE("Delete", android.R.drawable.ic_menu_delete),
}
