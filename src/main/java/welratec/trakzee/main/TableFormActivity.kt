/*
 * Builds an input form from the FormData passed in the intent, adding one view per TableFormItem
 * according to its element type. Items of type -1 add no view; their default values go straight
 * into requestParams. On Save, every view is validated and its value appended, and the list is
 * submitted through TableFormViewModel. The observed result either returns to
 * BottomNavigationActivity or goes to the shared error handler. Back asks for confirmation before
 * it leaves.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.eagleeye.gps.R
import form.DateFormItemView
import form.FormItemView
import form.SpinnerFormItemView
import form.TextFormItemView
import handler.handleApiError
import helper.Utility
import network.ApiResult
import welratec.trakzee.databinding.ActivityTableFormBinding
import welratec.trakzee.models.FormData
import welratec.trakzee.models.TableFormItem
import viewmodel.TableFormViewModel

class TableFormActivity : BaseActivity<ActivityTableFormBinding>(ActivityTableFormBinding::inflate) {
    private lateinit var mTableFormViewModel: TableFormViewModel
    private var formData: FormData? = null
    /**
     * Views kept in the same order they were added to the layout; Save reads values in this order.
     */
    private val formItemViews = arrayListOf<FormItemView>()
    /**
     * Starts with the hidden defaults from onCreate; each Save appends the visible values after
     * them.
     */
    private val requestParams = arrayListOf<Pair<String, String>>()

    private fun addFormItemView(
        item: TableFormItem
    ) {
        // Type -2 gives a read-only text view, 0 a text view, 1 a spinner, and 5, 6 and 7 a date
        // view that receives its own type; any other type returns early, so it gets no view and
        // sends no value.
        val view = when (item.elementType) {
            -2 -> TextFormItemView(this).apply {
                setDisable(true)
                setFormData(item)
            }

            0 -> TextFormItemView(this).apply {
                setFormData(item)
            }

            1 -> SpinnerFormItemView(this).apply {
                setFormData(item)
            }

            5 -> DateFormItemView(this, 5).apply {
                setFormData(item)
            }

            6 -> DateFormItemView(this, 6).apply {
                setFormData(item)
            }

            7 -> DateFormItemView(this, 7).apply {
                setFormData(item)
            }

            else -> return
        }

        formItemViews.add(view)
        binding.layoutForm.addView(view)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        mTableFormViewModel = ViewModelProvider(this)[TableFormViewModel::class.java]
        formData = intent.getSerializableExtra("tableFormData") as FormData
        setActionBarTitleText(Utility.getLabel("3015", formData!!.mainHeader))
        // Items are processed in list order, so hidden defaults keep their relative order at the
        // front of requestParams.
        formData?.tableFormItems?.forEach { tableFormItem ->
            if (tableFormItem.elementType == -1) { // hidden field, sent with its default value
                requestParams.add(Pair(tableFormItem.requestKey, tableFormItem.defaultValue))
            } else {
                addFormItemView(tableFormItem)
            }
        }
        mTableFormViewModel.submitResult.observe(this) { result ->
            handleFormResult(result)
        }
    }

    private fun handleFormResult(result: ApiResult) {
        // Runs for both outcomes, so the progress dialog shown on Save is always closed.
        hideLoader()
        when (result) {
            is ApiResult.Success -> {
                // On success, data is used as a label and cast to String before it is shown.
                showToast(Utility.getLabel("3015", result.data as String))
                val intent = Intent(this, BottomNavigationActivity::class.java)
                // CLEAR_TOP together with finish() returns to an existing
                // BottomNavigationActivity, and the extra tells it that the request came from this
                // form.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("isFromDashboardTableForm", true)
                startActivity(intent)
                finish()
            }

            is ApiResult.Failure -> {
                handleApiError(result, this)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                // The loop stops at the first invalid view; any values already gathered in map are
                // dropped because nothing is submitted unless all views pass.
                var allValid = true
                val map = arrayListOf<Pair<String, String>>()
                for (v in formItemViews) {
                    if (!v.isValid()) {
                        allValid = false
                        break
                    }
                    val ti = v.getTaskFormItem()
                    if (ti != null) {
                        // Views whose getTaskFormItem() returns null are validated but send no
                        // value.
                        map.add(Pair(ti.requestKey, v.getValueText()))
                    }
                }
                if (allValid) {
                    // requestParams is a field, so each valid Save appends another set of visible
                    // values after the ones added before.
                    requestParams.addAll(map)
                    formData?.let {
                        mTableFormViewModel.submitTableForm(it.methodName, requestParams)
                        // The progress dialog is shown only when formData exists and a request was
                        // actually sent.
                        showLoader()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        Utility.hideKeyboard(this, binding.root)
    }

    private fun showSkipConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string.are_you_sure_you_want_to_skip_table_form)
            .setPositiveButton(getString(R.string.ok)) { dialog, id ->
                dialog.dismiss()
                finish()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, id ->
                dialog.dismiss()
            }
        builder.show()
    }

    /**
     * Back only opens the skip confirmation; super is not called, so leaving needs the OK button.
     */
    override fun onBackPressed() {
        showSkipConfirmation()
    }
}
