/*
 * Runs the login screen: it reads a user name and password, checks them, and passes them to
 * LoginViewModel, then reacts to two observed states. The login state either saves remembered
 * credentials or shows a blocking or update dialog. The widget-rights state applies rights and
 * opens BottomNavigationActivity. Saved users from UserDatabase fill the user-name suggestions and
 * can prefill both fields. A forgot-password dialog, a unique-ID copy dialog and a server switch
 * that clears stored prefs are also reached from here, and init must run before any of them.
 */
package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import api.ApiCallback
import api.ApiParams
import result.ResultState
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import database.UserDatabase
import dialog.PermissionDialog
import errors.ErrorDialogHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.ApiClient
import app.api.ApiResponse
import app.api.ListResponse
import welratec.trakzee.adapter.AutoCorrectAdapter
import welratec.trakzee.adapter.AutoCorrectItem
import welratec.trakzee.databinding.ActivityLoginBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.WidgetRightsItem
import utils.AppUtils
import utils.WidgetRightsHelper
import viewmodel.LoginViewModel
import com.google.gson.JsonObject

/**
 * Acts as its own click listener for the login button and its own item-click listener for the
 * user-name suggestion list, so onClick and onItemClick are entry points called by the views set
 * up in init.
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate),
    View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Assigned in init; onClick and the observers both depend on it, so init has to run before any
     * click is handled.
     */
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Holds the trimmed values from the latest onClick; onItemClick uses local variables with the
     * same names and never writes these fields.
     */
    private var userName = ""
    private var password = ""
    /**
     * Created only in showForgotPasswordDialog, and each call replaces it; requestPasswordReset
     * and dismissForgotPasswordDialog can only be reached from that dialog's buttons, so the field
     * is set before they read it.
     */
    private lateinit var forgotPasswordDialog: AlertDialog
    /**
     * Built in init; it supplies the suggestion list and receives saved credentials when Remember
     * me is checked.
     */
    private lateinit var userDatabase: UserDatabase

    /**
     * The request runs on the io scheduler and delivers its result on the main thread. The loader
     * is hidden in onResponse, the dialog closes only on success, and the server's message is
     * shown as a toast either way.
     */
    private fun requestPasswordReset(userName: String) {
        setLoader(true)

        val params = ApiParams.create(
            "user_name" to userName,
            "project_id" to prefs.getProjectId()
        )

        apiService.forgotPassword(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<ApiResponse<JsonObject?>>(this) {
                override fun onResponse(result: ApiResponse<JsonObject?>) {
                    setLoader(false)
                    if (result.isSuccess()) {
                        forgotPasswordDialog.dismiss()
                    }
                    showToast(result.getMessage())
                }
            })
    }

    /**
     * The Copy button always copies the stored IMEI from prefs, whatever message was passed in for
     * display.
     */
    private fun showCopyDialog(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton(getString(R.string.copy)) { _, _ -> copyImeiToClipboard() }
        builder.show()
    }

    private fun copyImeiToClipboard() {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("imeiNo", prefs.getImeiNumber())
        clipboardManager.setPrimaryClip(clipData)
        showToast(getString(R.string.copied))
    }

    private fun openSignUp() {
        startActivity(Intent(this@LoginActivity, SignUpActivity::class.java))
    }

    /**
     * Only the Done action is consumed, and it goes through performClick so it passes the same
     * validation in onClick; any other action returns false and keeps its default handling.
     */
    private fun handleEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            binding.btnLogin.performClick()
            return true
        }
        return false
    }

    private fun showUniqueIdDialog() {
        showCopyDialog(getString(R.string.unique_id), prefs.getImeiNumber())
    }

    private fun onForgotPasswordClick() {
        showForgotPasswordDialog()
    }

    /**
     * The steps run in order: stored data is cleared, the API client is reset so later requests
     * are rebuilt, and then this screen finishes so Back cannot return to a login bound to the old
     * server.
     */
    private fun switchServer() {
        prefs.clearData()
        ApiClient.reset()
        openActivity(ServerConnectActivity::class.java, false)
        finish()
    }

    /**
     * Both observers are tied to this activity's lifecycle. Navigation away from the screen is
     * driven by the widget-rights state, not by the login state.
     */
    private fun observeViewModel() {
        loginViewModel.getLoginState()
            .observe(this) { state -> handleLoginState(state) }

        loginViewModel.getWidgetRightsState()
            .observe(this) { state -> handleLoginSuccess(state) }
    }

    /**
     * The button is re-enabled for every state, including null and any state that is neither
     * Success nor Error. With "SUCCESS", the only step here is the optional credential save, and
     * the loader stays visible until handleLoginSuccess hides it. A second value other than the
     * three listed matches no branch.
     */
    private fun handleLoginState(resource: ResultState<Pair<ListResponse<*>, String>>?) {
        binding.btnLogin.isEnabled = true
        when (resource) {
            is ResultState.Success -> {
                when (resource.data.second) {
                    "SUCCESS" -> if (binding.cbRememberMe.isChecked) {
                        // The data is cast without checking; when it is non-null, the first
                        // element's username is saved together with the password field's current
                        // text.
                        val userData = resource.data.first.getData() as ArrayList<LoginBean>?
                        userData?.let { userDatabase.saveUser(it[0].username!!, binding.etPassword.text.toString()) }
                    }

                    "BLOCK" -> {
                        hideLoader()
                        // If the title, button text or message is null, the method returns early
                        // and no dialog is shown; the loader has already been hidden.
                        val title = resource.data.first.getTitle() ?: return
                        val buttonText = resource.data.first.getButtonText() ?: return
                        val message = resource.data.first.getMessage() ?: return
                        PermissionDialog.show(this, title, buttonText, message, false,
                            object : PermissionDialog.OnButtonClickListener {
                                override fun onButtonClick() {
                                    finish()
                                }
                            })
                    }

                    "UPDATE" -> {
                        hideLoader()
                        val title = resource.data.first.getTitle() ?: return
                        val buttonText = resource.data.first.getButtonText() ?: return
                        // Unlike the BLOCK branch, this uses the update message rather than the
                        // general message.
                        val message = resource.data.first.getUpdateMessage() ?: return
                        PermissionDialog.show(this, title, buttonText, message, false,
                            object : PermissionDialog.OnButtonClickListener {
                                override fun onButtonClick() {
                                    // Open the store app, falling back to the store web page
                                    try {
                                        startActivity(
                                            Intent(
                                                Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=com.eagleeye.gps")
                                            )
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        startActivity(
                                            Intent(Intent.ACTION_VIEW,
                                                Uri.parse("https://play.google.com/store/apps/details?id=com.eagleeye.gps"))
                                        )
                                    }
                                    // Runs after whichever launch succeeded, so the login screen
                                    // closes in both cases.
                                    finish()
                                }
                            })
                    }
                }
            }

            is ResultState.Error -> {
                hideLoader()
                ErrorDialogHelper.showError(resource, this)
            }

            else -> {}
        }
    }

    /**
     * Navigation happens even when the rights state is not Success; the rights are applied only
     * when it is. The view model's warning message travels to the next screen as the
     * "warningMessage" extra.
     */
    private fun handleLoginSuccess(widgetRightsItem: ResultState<WidgetRightsItem>?) {
        hideLoader()
        if (widgetRightsItem is ResultState.Success) {
            WidgetRightsHelper.handle(this, widgetRightsItem.data)
        }
        val bottomNavigationIntent = Intent(this@LoginActivity, BottomNavigationActivity::class.java)
        bottomNavigationIntent.putExtra("warningMessage", loginViewModel.getWarningMessage())
        startActivity(bottomNavigationIntent)
        finish()
    }

    /**
     * The dialog cannot be cancelled, so only Cancel or a successful submit closes it. Each call
     * inflates a fresh view.
     */
    private fun showForgotPasswordDialog() {
        val builder = MaterialAlertDialogBuilder(this, R.style.MyDialogStyle)
        val dialogView = View.inflate(this, R.layout.dialgo_forgot_password, null)
        builder.setView(dialogView)
        builder.setTitle(getString(R.string.forgot_password))
        builder.setCancelable(false)

        val etUserName = dialogView.findViewById<EditText>(R.id.etUserName)
        val btnCancel = dialogView.findViewById<AppCompatButton>(R.id.btnCancel)
        val btnSubmit = dialogView.findViewById<AppCompatButton>(R.id.btnSubmit)

        btnCancel.setOnClickListener { dismissForgotPasswordDialog() }
        btnSubmit.setOnClickListener { submitForgotPassword(etUserName) }

        forgotPasswordDialog = builder.create()
        forgotPasswordDialog.show()
    }

    private fun dismissForgotPasswordDialog() {
        forgotPasswordDialog.dismiss()
    }

    /**
     * The emptiness check uses the raw text. For example, "  " has length 2 and passes, but it is
     * trimmed to "" before it is sent. When location is disabled, resetSession runs instead of the
     * request.
     */
    private fun submitForgotPassword(etUserName: EditText) {
        if (etUserName.length() == 0) {
            showToast(getString(R.string.enter_user_name))
        } else {
            if (isLocationEnabled()) {
                // The lambda trims every character up to and including space from both ends, so
                // control characters are removed along with spaces.
                val userName = etUserName.text.toString().trim { it <= ' ' }
                requestPasswordReset(userName)
            } else {
                resetSession()
            }
        }
    }

    /**
     * Called from onCreate after super.onCreate, so the binding is ready. It wires every listener
     * and starts observing the view model last.
     */
    fun init() {
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        appHelper.setStatusBarColor(this, R.color.colorPrimary)

        // Clear previously loaded data
        VTSApplication.getInstance().getFilterItems().clear()

        if ("brandalpha".equals("brandbeta", true)) {
            binding.tvAppName.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
        }

        binding.btnLogin.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener { openSignUp() }

        if ("brandgamma".equals("brandepsilon", true)) {
            binding.btnSignUp.visibility = View.INVISIBLE
        }

        userDatabase = UserDatabase(this)
        val autoCorrectAdapter = AutoCorrectAdapter(this)
        // Suggestions load only once here, so users saved during this session appear only after
        // the activity is recreated.
        autoCorrectAdapter.setItems(userDatabase.getUsers())

        binding.etUserName.setAdapter(autoCorrectAdapter)
        // The helper's input filter is combined with a 50-character cap on the user name.
        binding.etUserName.filters = arrayOf(appHelper.getInputFilter(), InputFilter.LengthFilter(50))
        binding.etUserName.onItemClickListener = this

        binding.etPassword.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(actionId)
        }

        // Each field gets its own watcher instance, but both recompute the same enable condition
        // from both fields.
        binding.etUserName.addTextChangedListener(LoginInputWatcher())
        binding.etPassword.addTextChangedListener(LoginInputWatcher())

        binding.btnUniqueId.setOnClickListener { showUniqueIdDialog() }
        binding.btnForgotPassword.setOnClickListener { onForgotPasswordClick() }

        // When server selection is on, the text shows the current server name and a tap switches
        // servers. Otherwise the footer shows branding instead.
        if (appHelper.isServerSelectionEnabled(this)) {
            binding.tvChangeServer.text = getString(R.string.want_to_change)
            binding.tvConnectInfo.text = getString(R.string.connect) + " to " + prefs.getServerName()
            binding.tvChangeServer.typeface = Typeface.DEFAULT_BOLD
            binding.tvChangeServer.setOnClickListener { switchServer() }
        } else {
            if ("brandalpha".equals("brandgamma", true) ||
                "brandalpha".equals("branddelta", true)
            ) {
                binding.tvConnectInfo.visibility = View.VISIBLE
                binding.tvChangeServer.visibility = View.VISIBLE
            } else {
                binding.tvConnectInfo.visibility = View.GONE
                binding.tvChangeServer.visibility = View.GONE
            }
            // An empty company_name string blanks the connect text. Otherwise the two views read
            // as a "powered by" line followed by the company name.
            if (getString(R.string.company_name).equals("", true)) {
                binding.tvConnectInfo.text = ""
            } else {
                binding.tvConnectInfo.text = getString(R.string.power_by)
                binding.tvChangeServer.text = getString(R.string.company_name)
            }
        }

        observeViewModel()
    }

    @SuppressLint("CheckResult")
    override fun onClick(v: View) {
        // Only a view with id btn_login_connect is handled, and nothing happens when no server is
        // configured.
        if (v.id == R.id.btn_login_connect) {
            if (prefs.isServerConfigured()) {
                userName = binding.etUserName.text.toString().trim { it <= ' ' }
                password = binding.etPassword.text!!.toString().trim { it <= ' ' }
                // Both inputs are checked after trimming. For example, user "a" with password "  "
                // becomes "" and selects enter_password; if both are empty, the combined message
                // is used.
                val errorMessage = when {
                    userName == "" && password == "" -> R.string.enter_user_name_password
                    userName == "" -> R.string.enter_user_name
                    password == "" -> R.string.enter_password
                    else -> null
                }
                if (errorMessage != null) {
                    showToast(getString(errorMessage))
                } else {
                    if (isLocationEnabled()) {
                        // The button stays disabled until handleLoginState re-enables it, which
                        // blocks a second login while this one is in flight.
                        binding.btnLogin.isEnabled = false
                        AppUtils.hideKeyboard(applicationContext, binding.etUserName)
                        loginViewModel.login(userName, password, appHelper)
                        showLoader()
                    } else {
                        resetSession()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Filling both fields fires LoginInputWatcher, which enables the login button when the saved
     * user name and password are both non-empty.
     */
    override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        val autoCorrectItem = parent.adapter.getItem(position) as AutoCorrectItem
        val password = autoCorrectItem.getPassword()
        val userName = autoCorrectItem.getUserName()
        binding.etPassword.setText(password)
        binding.etUserName.setText(userName)
    }

    /**
     * It is an inner class so it can read the activity's binding.
     */
    inner class LoginInputWatcher : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * Unlike onClick, this check does not trim: a password of " " enables the button, but a
         * tap still fails validation with enter_password.
         */
        override fun afterTextChanged(s: Editable?) {
            binding.btnLogin.isEnabled = binding.etUserName.text.toString()
                .isNotEmpty() && binding.etPassword.text.toString().isNotEmpty()
        }
    }

}
