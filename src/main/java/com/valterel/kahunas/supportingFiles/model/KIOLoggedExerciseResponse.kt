/*
 * Bundles four nullable lists of KIOLoggedExerciseResponseItem. Volume entries and max
 * weight-and-reps entries each come in a plain form and a graph_ form.
 */
package com.valterel.kahunas.supportingFiles.model

import java.util.ArrayList

data class KIOLoggedExerciseResponse(var volums:ArrayList<KIOLoggedExerciseResponseItem>? = null
                                    ,var graph_volums:ArrayList<KIOLoggedExerciseResponseItem>? = null
                                    , var max_weight_and_reps:ArrayList<KIOLoggedExerciseResponseItem>? = null
                                    ,var graph_max_weight_and_reps:ArrayList<KIOLoggedExerciseResponseItem>? = null)
