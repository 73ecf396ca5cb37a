/*
 * Holds a titled, mutable list of GraphsData points; both default to null, so check before use.
 */
package com.valterel.kahunas.supportingFiles.model

import java.util.ArrayList

data class GraphsLog(
    var title: String? = null,
    var data: ArrayList<GraphsData>? = null
)
{

}
