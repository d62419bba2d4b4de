/*
 * Saves a list of weather links through the tag repository's DAO, cast to TagDao, and that DAO's
 * database, as insert kind 13.
 */
package app.home.helpers;

import dao.TagDao;

import java.util.List;

import model.Weather;

import kotlin.coroutines.Continuation;

/**
 * Saves the weather links.
 */
public final class SaveWeatherTask extends SaveRowsTask {
    public SaveWeatherTask(SourceViewModel viewModel, List<Weather> weather, Continuation completion) {
        super(((TagDao) viewModel.tagRepo.dao), ((TagDao) viewModel.tagRepo.dao).database, 13, weather, completion);
    }
}
