/*
 * Fetches the expense categories for one company and posts the wrapped reply to the LiveData the
 * expense filter observes. Nothing is posted before the request, so an observer keeps its previous
 * value, or none, until the reply arrives.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiParams
import app.api.ApiClient
import app.api.MobileServiceApi
import kotlinx.coroutines.launch
import result.ResultState
import utils.AppPreferences
import welratec.trakzee.models.ExpenseCategoryTypeItem

/** Loads the expense categories with their types and sub-types that the expense filter lists (expenseType). */
class ExpenseViewModel(application: Application) : AndroidViewModel(application) {
    private val categoryResult = MutableLiveData<ResultState<ArrayList<ExpenseCategoryTypeItem>>>()

    fun getCategoryResult(): LiveData<ResultState<ArrayList<ExpenseCategoryTypeItem>>> = categoryResult

    /** companyId 0 asks for the categories of every company. */
    fun fetchCategories(companyId: Int) {
        // The company id goes into the body as a number, not as a string like the company ids of
        // the job and company filters.
        val prefs = AppPreferences(getApplication())
        viewModelScope.launch {
            categoryResult.value = ResultState.of {
                ApiClient.getInstance(prefs.serverUrl, prefs.serverType, prefs.appType).create(MobileServiceApi::class.java)
                    .getExpenseType(ApiParams.create("user_id" to prefs.userId, "company_id" to companyId))
            }
        }
    }
}
