package db;

import androidx.lifecycle.ViewModel;

import app.core.AppUtils;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * kotlinx.coroutines' launch and lifecycle's viewModelScope under the short names the app's files
 * call: S(scope, block) launches, H(viewModel) is the view model's scope.
 */
public final class e_2 {
    private e_2() {
    }

    public static Job S(CoroutineScope scope, Function2 block) {
        return AppUtils.launch(scope, block);
    }

    public static CoroutineScope H(ViewModel viewModel) {
        return AppUtils.viewModelScope(viewModel);
    }
}
