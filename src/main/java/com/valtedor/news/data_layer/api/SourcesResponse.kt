/*
 * Holds one sources payload: the source lists, publishers, weather, events and a contact string.
 */
package com.valtedor.news.data_layer.api

import model.Event
import model.InternationalSource
import model.SourceEntity
import model.Publisher
import model.Weather

/**
 * databaseVersion defaults to 0 when it is omitted, and every other field must be supplied.
 */
class SourcesResponse (
        val databaseVersion: Int = 0,
        val localSources: List<SourceEntity>,
        val nonAdSenseLocalSources: List<String>,
        val internationalSources: List<InternationalSource>,
        val publishers: List<Publisher>,
        val weather: List<Weather>,
        val events: List<Event>,
        val contact: String
)
