/*
 * Collects sign-up details, checks them on the client, then sends them with the device and account
 * data passed in through the intent to register an object. onCreate reads the SignUpItem extra and
 * fills the project radio group. onClick validates the form and, if location is enabled, calls
 * submitSignUp. That method stores the chosen project id and resets ApiClient before making the
 * call on the IO dispatcher. Afterwards it sets the project id back to 37 and resets ApiClient
 * again on each path that ends the call, whether it succeeds, returns a server error or throws.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.ApiClient
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivityRegistrationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.models.ProjectsItem
import welratec.trakzee.models.SignUpItem
import utils.AppUtils

class RegistrationActivity :
    BaseActivity<ActivityRegistrationBinding>(ActivityRegistrationBinding::inflate),
    View.OnClickListener {
    /**
     * Set once in onCreate from the "signUpData" extra; every field submitSignUp sends, other than
     * the form text and the IMEI, comes from here.
     */
    lateinit var item: SignUpItem
    /**
     * Radio button tags are used as indexes into this list, so its order must match the order of
     * the buttons built in populateProjects.
     */
    private var projects = arrayListOf<ProjectsItem>()

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnRegisterUser -> {
                // Only the first failing check produces a message, in the order written; an empty
                // string means every check passed.
                val validationMessage = when {
                    binding.objectName.valueText!!.isEmpty() -> getString(R.string.object_name_validation_message)
                    binding.name.valueText!!.isEmpty() -> getString(R.string.name_validation_message)
                    binding.userNameEmail.valueText!!.isEmpty() -> getString(R.string.user_name_email_validation_message)
                    !AppUtils.isValidEmail(binding.userNameEmail.valueText!!) -> getString(R.string.please_enter_valid_user_name_email_validation_message)
                    !AppUtils.isValidMobileNumber(binding.mobile.valueText!!) -> getString(R.string.mobile_number_must_be_between_10_to_15)
                    binding.password.valueText!!.isEmpty() -> getString(R.string.password_validation_message)
                    binding.retypePassword.valueText!!.isEmpty() -> getString(R.string.retype_password_validation_message)
                    binding.password.valueText.toString() != binding.retypePassword.valueText.toString() -> getString(R.string.password_retype_password_validation_message)
                    else -> ""
                }
                if (validationMessage.isNotEmpty()) {
                    showToast(validationMessage)
                } else {
                    // Submission needs location enabled; otherwise resetSession runs and nothing
                    // is sent.
                    if (isLocationEnabled()) {
                        submitSignUp()
                    } else {
                        resetSession()
                    }
                }
            }
        }
    }

    private fun submitSignUp() {
        showLoader()
        try {
            val id =
                (binding.rdRbProjects.checkedRadioButton.tag as Int)
            prefs.setProjectId(projects[id].projectId)
        } catch (e: Exception) {
            e.printStackTrace()
            // fall back to the default project
            prefs.setProjectId(37)
        }
        // Runs after the project id is stored, the same order used when the id is restored at the
        // end.
        ApiClient.reset()
        // Sent as 0 when the intent carries no "imeiNo" extra.
        val imeiNo: Long = intent.getLongExtra("imeiNo", 0)
        // The network call runs on IO; everything touching views or starting screens switches back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = apiService.addInventoryCompanyObject(
                    item.userId,
                    imeiNo,
                    item.adminEntityId,
                    item.resellerEntityId,
                    binding.objectName.valueText!!,
                    binding.name.valueText!!,
                    binding.userNameEmail.valueText!!,
                    binding.password.valueText!!,
                    binding.mobile.valueText!!,
                    item.country,
                    item.state,
                    item.zoneName,
                    item.simCard,
                    item.gpsDeviceModelId
                )
                withContext(Dispatchers.Main) {
                    hideLoader()
                    if (response.isSuccess()) {
                        showToast(getString(R.string.registration_success))
                        // The screen closes on success before the next screen is opened, and the
                        // KYC intent clears the task so neither screen stays on the back stack.
                        finish()
                        if (item.isKycEnable) {
                            val intent =
                                Intent(
                                    this@RegistrationActivity,
                                    KYCVerificationActivity::class.java
                                )
                            intent.putExtra("vehicle_id", response.data?.vehicleId)
                            intent.putExtra("userId", response.data?.userId)
                            intent.putExtra("kycSkip", true)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        } else {
                            openActivity(LoginActivity::class.java, true)
                        }
                    } else {
                        try {
                            // The server's message is treated as a code; known codes choose a
                            // localized string, and any other text is shown as it is.
                            when (response.message) {
                                "1" -> showDefaultError()
                                "2" -> showToast(getString(R.string.add_object_duplicate_imei))
                                "3" -> showToast(getString(R.string.add_object_duplicate_sim))
                                "4" -> {
                                    // Code "4" is the only error that also closes the screen.
                                    showToast(getString(R.string.object_not_found_in_stystem))
                                    finish()
                                }
                                "6" -> showToast(getString(R.string.duplicate_name))
                                "7" -> showToast(getString(R.string.duplicate_plat_number))
                                else -> showToast(response.message)
                            }
                        } catch (e: java.lang.Exception) {
                            showDefaultError()
                        }
                    }
                    // On success or a server error the project goes back to 37 and the URL is
                    // reloaded; a thrown exception does the same in the catch below.
                    prefs.setProjectId(37)
                    ApiClient.reset()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                withContext(Dispatchers.Main) {
                    hideLoader()
                    showDefaultError()
                    prefs.setProjectId(37)
                    ApiClient.reset()
                }
            }
        }
    }

    private fun populateProjects() {
        // One button per project name, in list order, so a button's position maps to the same
        // index in projects.
        binding.rdRbProjects.providesVehicleTypeRadioButton(projects.map { it.name })
        // Preselects the first option so checkedRadioButton has a value even if the user never
        // taps one.
        binding.rdRbProjects.checkItemAt(0, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setActionBarTitleText(getString(R.string.registration))
        // Throws if the extra is missing or not a SignUpItem.
        item = intent.getSerializableExtra("signUpData") as SignUpItem
        // When no projects arrive, one placeholder with id 37 is offered, the same id used as the
        // fallback elsewhere.
        projects =
            if (item.projects != null) item.projects as ArrayList<ProjectsItem> else arrayListOf(
                ProjectsItem(
                    37,
                    "Sample Project"
                )
            )
        populateProjects()
        binding.registerButton.setOnClickListener(this)
    }
}
