/*
 * Holds the support hours for the oven setup help screen, starting empty and filled by one config
 * fetch launched when the view model is built.
 */
package com.cyvitec.cyvitec.oven.setuphelp

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.usecases.MappConfigUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SetupHelpViewModel @Inject constructor(
    private val mappConfigUseCase: MappConfigUseCase
) : ViewModel() {

    /**
     * Compose state, so a screen reading it redraws when the fetched hours replace the empty
     * default.
     */
    val supportHours: MutableState<String> = mutableStateOf("")

    init {
        viewModelScope.launch {
            supportHours.value = mappConfigUseCase.getSupportHours()
        }
    }
}
