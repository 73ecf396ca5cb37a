/*
 * Groups KIOProgressPhotosSubListItem entries in a plain ArrayList with no added members.
 */
package com.valterel.kahunas.supportingFiles.model

class KIOProgressPhotosSubList : ArrayList<KIOProgressPhotosSubListItem>()
