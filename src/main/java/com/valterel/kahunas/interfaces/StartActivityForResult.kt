/*
 * Declares a Flow through which implementers publish activity results.
 */
package com.valterel.kahunas.interfaces

import com.valterel.kahunas.data.ActivityResultUI

import kotlinx.coroutines.flow.Flow

interface StartActivityForResult {
    val activityResult: Flow<ActivityResultUI>
}
