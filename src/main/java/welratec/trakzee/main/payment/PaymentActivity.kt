/*
 * Hosts the payment navigation flow and turns back presses into an exit-or-logout prompt. onCreate
 * asks PaymentViewModel for postpaid data when paymentType is 1 and prepaid data otherwise, then
 * starts the graph at the matching add-payment fragment. When the dialog's logout button is
 * pressed, performLogout calls the server, and only a SUCCESS reply wipes cached years, the
 * Firebase installation, app data, database tables and preferences before opening the next screen.
 */
package welratec.trakzee.main.payment

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiClient
import app.api.StatusResponse as ApiResponse
import appdata.AppDataCleaner
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import com.google.firebase.installations.FirebaseInstallations
import databinding.ActivityPaymentBinding
import dialog.PermissionDialog
import dialog.PermissionDialog.PermissionDialogListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import preferences.PreferencesCleaner
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.LoginActivity
import welratec.trakzee.main.ServerConnectActivity
import viewmodel.PaymentViewModel

class PaymentActivity : BaseActivity<ActivityPaymentBinding>(ActivityPaymentBinding::inflate) {
    private lateinit var mPaymentViewModel: PaymentViewModel

    /**
     * The toolbar's home arrow goes through the same back handling, so it can raise the logout
     * dialog too.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // Fragments with enabled callbacks take back presses first; only when none is enabled does
        // a logged-in user get the dialog, while a logged-out user just finishes.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else {
            if(prefs.isLoggedIn()){
                val title:String = getString(R.string.alert)
                // The only call passes isFromSession as true, so logout from this screen takes the
                // LoginActivity branch.
                showLogoutDialog(title, "You want to exit or logout ?", true)
            } else {
                finish()
            }
        }
    }

    /**
     * Without location enabled no request is sent and resetSession runs instead; otherwise the
     * loader covers the call and both callbacks clear it.
     */
    private fun performLogout(isFromSession: Boolean) {
        if (isLocationEnabled()) {
            setLoader(true)
            apiService.logout(
                prefs.userId, prefs.companyId, "VTS", "Logout", "0", "Overview", prefs.token, 0
            )
                .enqueue(object : Callback<ApiResponse?> {
                    override fun onResponse(call: Call<ApiResponse?>, response: Response<ApiResponse?>) {
                        setLoader(false)
                        Log.e("Logout", response.body().toString() + "")
                        try {
                            if (response.body() != null) {
                                // Any status other than SUCCESS only shows a retry toast and
                                // leaves local data as it is.
                                if (response.body()!!.status.equals("SUCCESS")) {
                                    VTSApplication.instance.years.clear()
                                    resetFirebaseInstallation()
                                    val deviceLanguage = Resources.getSystem().configuration.locale.language

                                    val appDataCleaner = AppDataCleaner(this@PaymentActivity)
                                    appDataCleaner.clearAppData()
                                    clearParkingAndGeoFenceData()
                                    ApiClient.reset()

                                    // Session logout keeps the server data and opens
                                    // LoginActivity; the other branch also clears preferences and
                                    // server data and opens ServerConnectActivity.
                                    if(isFromSession){
                                        prefs.clearSession()
                                        openActivity(LoginActivity::class.java, true)
                                    } else{
                                        PreferencesCleaner(this@PaymentActivity).clearPrefs()
                                        prefs.clearServerData()
                                        openActivity(ServerConnectActivity::class.java, true)
                                    }

                                    // This scope is not tied to the activity, so table clearing
                                    // continues after finish() and may still be running when the
                                    // next screen opens.
                                    CoroutineScope(Dispatchers.IO).launch {
                                        database.clearAllTables()
                                    }

                                    finish()
                                } else {
                                    showToast(getString(R.string.try_again))
                                }
                            } else {
                                showDefaultError()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        logFeature("settings_profile", "settings_logout")
                    }
                    // A network failure leaves the session and local data untouched.
                    override fun onFailure(call: Call<ApiResponse?>, t: Throwable) {
                        setLoader(false)
                        showDefaultError()
                    }
                })
        } else {
            resetSession()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        mPaymentViewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        when (prefs.paymentType) {
            1 -> {
                mPaymentViewModel.fetchPostPaidData()
            }
            else -> {
                mPaymentViewModel.fetchPrepaidData()
            }
        }
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.payment_navigation) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.navInflater.inflate(R.xml.payment_navigation)
        // Example: paymentType 2 starts at addPaymentPrepaidFragment, while 3 maps to 0, shows an
        // error toast and finishes.
        val startPayment = when (prefs.paymentType) {
            1 -> R.id.addPaymentPostPaidFragment
            2 -> R.id.addPaymentPrepaidFragment
            else -> 0
        }
        if (startPayment != 0) {
            navGraph.setStartDestination(startPayment)
        } else {
            showToast(getString(R.string.oops_something_wrong))
            finish()
        }
        // In the 0 case this still runs after finish(), using the start destination defined in the
        // XML.
        navController.setGraph(navGraph)
    }

    /**
     * The logout path does not wait for these deletes.
     */
    private fun clearParkingAndGeoFenceData() {
        CoroutineScope(Dispatchers.IO).launch {
            database.parkingDao().deleteAll()
            database.geofenceDao().deleteAll()
        }
    }

    // Runs the installation deletion off the main thread
    private fun resetFirebaseInstallation() {
        Single.fromCallable { deleteFirebaseInstallation() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    /**
     * delete() returns a Task that is not awaited, so the catch sees only synchronous exceptions
     * and the method returns true whatever the outcome.
     */
    private fun deleteFirebaseInstallation(): Boolean {
        try {
            FirebaseInstallations.getInstance().delete()
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("e", "e", e)
        }
        return true
    }

    /**
     * If building the dialog fails, the error is printed and the back press has no further effect.
     */
    private fun showLogoutDialog(title: String, message: String, isFromSession: Boolean) {
        try {
            val btnLogoutText:String = getString(R.string.log_out)
            val btnExitText:String = getString(R.string.exit)
            PermissionDialog.show(this, title, message, btnLogoutText, btnExitText, true, object : PermissionDialogListener {
                override fun onPositiveClick() {
                    performLogout(isFromSession)
                }

                override fun onNegativeClick() {
                    // Closes this activity and those below it with the same affinity, without
                    // logging out.
                    finishAffinity()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
