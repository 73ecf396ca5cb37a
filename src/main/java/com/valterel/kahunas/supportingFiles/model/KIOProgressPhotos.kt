/*
 * Nests progress photo items two levels deep as a list of sublists.
 */
package com.valterel.kahunas.supportingFiles.model

class KIOProgressPhotos: ArrayList<KIOProgressPhotosSubList>()
