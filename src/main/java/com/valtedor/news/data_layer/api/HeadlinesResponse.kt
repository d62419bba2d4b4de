/*
 * Headline fetch response holding the headline list and a database version, which is 0 when
 * constructed without one.
 */
package com.valtedor.news.data_layer.api

import model.HeadlineItem

class HeadlinesResponse(
    val  databaseVersion : Int = 0,
    val headlines: List<HeadlineItem>,
)
