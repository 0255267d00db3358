package com.cyvitec.cyvitec.order

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyvitec.cyvitec.core.CurrentUser
import com.cyvitec.cyvitec.core.TermStatusUsecase
import com.cyvitec.cyvitec.core.utils.SoldOutRepo
import com.cyvitec.cyvitec.order.menu.MenuUsecase
import com.cyvitec.cyvitec.order.util.TermItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OrderViewModel @Inject constructor(
    private val menuUsecase: MenuUsecase,
    private val soldOutRepo: SoldOutRepo,
    private val currentUser: CurrentUser,
    private val termStatusUsecase: TermStatusUsecase,
) : ViewModel() {

    // Null until the first menu for the term is built; the menu then shows the loading cards.
    private val _termItem = MutableStateFlow<TermItem?>(null)
    val termItem: StateFlow<TermItem?> = _termItem

    private val _showDisplayAllergensDialog = MutableStateFlow(false)
    val showDisplayAllergensDialog: StateFlow<Boolean> = _showDisplayAllergensDialog

    private var loadJob: Job? = null

    /**
     * Builds the term's menu again (after a filter change, for example). A build still running is
     * cancelled so an older menu can't replace a newer one.
     */
    fun init(termId: Int) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _termItem.value = menuUsecase.toTermItem(termId)
        }
    }

    fun setShowDisplayAllergensDialog(show: Boolean) {
        _showDisplayAllergensDialog.value = show
    }
}
