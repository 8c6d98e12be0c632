/*
 * Holds the field names for a firstDate entry, all under the firstDate[...] prefix: location ids,
 * category, id, content and place.
 */
package com.galbeto.trust.http

internal object FirstDateIdeaKeys {
    const val COUNTRY_ID = "firstDate[countryId]"
    const val STATE_ID = "firstDate[stateId]"
    const val CITY_ID = "firstDate[cityId]"
    const val CATEGORY_ID = "firstDate[categoryId]"
    const val ID = "firstDate[id]"
    const val CONTENT = "firstDate[content]"
    const val PLACE = "firstDate[place]"
}
