/*
 * Lets the user type a server name, looks up that server's details through the API, saves them and
 * opens LoginActivity. The Connect button is enabled only while the field has text, and the
 * keyboard's Done action presses it for the user. connectToServer sends the request and, on a
 * success that carries data, stores the server name, IP address and URL and finishes this screen.
 * On a retryable failure it sets each base URL in BuildConfig.SERVER_URL_ARRAY in turn, using
 * counterServerUrls, and calls itself again. When the list is used up or the request errors, it
 * restores the default base URL, resets the counter and offers a retry dialog.
 */
package welratec.trakzee.main

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import app.api.ApiClient
import api.ApiResponse
import app.fleet.ui.BaseActivity
import build.BuildConfig
import com.eagleeye.gps.R
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import dialog.PermissionDialog
import welratec.trakzee.databinding.ActivityServerConnectBinding

class ServerConnectActivity :
    BaseActivity<ActivityServerConnectBinding>(ActivityServerConnectBinding::inflate) {
    // Index of the next fallback server to ask for the entered server name
    private var counterServerUrls = 0

    /**
     * Wires all listeners and sets the initial button state; onCreate calls it once.
     */
    private fun init() {
        binding.btnConnect.setOnClickListener {
            // When isLocationEnabled() is false, the button calls resetSession() and does not
            // connect; the empty-text toast only guards a click made while the field is empty.
            if (isLocationEnabled()) {
                if (binding.edServerConnect.text.isNullOrEmpty()) showToast(getString(R.string.please_enter_server_name))
                else connectToServer()
            } else resetSession()
        }
        // Starts disabled; only the text watcher below turns it on, once the field holds at least
        // one character.
        binding.btnConnect.isEnabled = false
        binding.edServerConnect.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Runs on every edit, so clearing the field disables Connect again.
                binding.btnConnect.isEnabled = !(p0.isNullOrEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {}
        })
        binding.edServerConnect.setOnEditorActionListener { _, actionId, _ ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Only trimmed text counts here, so a field holding just "  " enables the button
                // through the watcher but Done does nothing; returning false leaves the action
                // unconsumed.
                if (binding.edServerConnect.text.trim().length > 0) {
                    binding.btnConnect.performClick()
                    handled = true
                }
            }
            return@setOnEditorActionListener handled
        }
        binding.tabServer.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Copies the selected tab's i() value into the server field, which in turn enables
                // Connect through the watcher.
                binding.edServerConnect.setText(tab?.tag as String)
                Log.e("Activation Key", tab.tag as String)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
        // Flavor-specific server selection tabs
        if ("fleetapp" == "partnerapp") {
            binding.layoutServerHeader.visibility = View.INVISIBLE
            binding.tabServer.visibility = View.VISIBLE

            // In each pair, first is the tab's text and second is the value that T later writes
            // into the server field.
            val tabList = ArrayList<Pair<String, String>>()
            tabList.add(Pair("Al Wujood Pakistan", "Al Wujood Pakistan"))
            tabList.add(Pair("Al Wujood Oman", "Al Wujood Oman"))
            tabList.forEach {
                binding.tabServer.addTab(binding.tabServer.newTab().setText(it.first).setTag(it.second))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The request sends the field text as typed, while the copy saved on success is trimmed; each
     * recursive retry shows the loader again.
     */
    private fun connectToServer() {
        setLoader(true)
        apiService.getServerDetail(binding.edServerConnect.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { ApiResponse.empty() }
            .subscribe(object : Observer<ApiResponse> {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: ApiResponse) {
                    if (response.isSuccess) {
                        setLoader(false)
                        val jsonObjectResponse = response.data
                        jsonObjectResponse?.takeIf { it.isNotEmpty() }?.let {
                            // All three values come from the first element of the response data;
                            // when data is null or empty, the loader is already hidden and the
                            // screen simply stays open.
                            val serverName = it[0].get("SERVERNAME").asString
                            val ipAddress = it[0].get("IPADDRESS").asString
                            val serverUrl = it[0].get("SERVERURL").asString
                            // ApiClient is reset before the new details are saved; finish() keeps
                            // this screen off the back stack behind LoginActivity.
                            ApiClient.reset()
                            prefs.saveServer(
                                binding.edServerConnect.text.toString().trim(),
                                serverName,
                                ipAddress,
                                serverUrl
                            )
                            openActivity(LoginActivity::class.java, false)
                            finish()
                        }
                    } else {
                        // Both failure branches reset ApiClient before changing the base URL.
                        ApiClient.reset()
                        if (response.shouldRetryServer()) {
                            // Example with two fallback URLs: counter 0 sets URL[0] and retries;
                            // counter 1 sets URL[1] and retries; at counter 2 the test fails, so
                            // the dialog is shown.
                            if (counterServerUrls < BuildConfig.SERVER_URL_ARRAY.size) {
                                prefs.setServerUrl(BuildConfig.SERVER_URL_ARRAY[counterServerUrls])
                                counterServerUrls++
                                connectToServer()
                            } else {
                                setLoader(false)
                                // Resetting to 0 means a retry from the dialog starts again at the
                                // first fallback URL.
                                counterServerUrls = 0
                                prefs.setServerUrl("https://tracking.example/")
                                showServerUnreachableDialog()
                                showDefaultError()
                            }
                        } else {
                            // A failure that is not retryable means the name was rejected, so only
                            // the default base URL is restored and a toast is shown.
                            prefs.setServerUrl("https://tracking.example/")
                            setLoader(false)
                            showToast(getString(R.string.invalid_server_name))
                        }
                    }
                }

                // A stream error is handled like exhausting the fallback list.
                override fun onError(e: Throwable) {
                    setLoader(false)
                    counterServerUrls = 0
                    prefs.setServerUrl("https://tracking.example/")
                    showServerUnreachableDialog()
                    showDefaultError()
                }

                override fun onComplete() {}
            })
    }

    private fun showServerUnreachableDialog() {
        try {
            // The dialog is shown on this screen's window; an exception raised while showing it is
            // printed and swallowed.
            PermissionDialog.show(
                this,
                getString(R.string.server_unreachable),
                getString(R.string.server_is_out_of_reach_please_try_again_later),
                getString(R.string.re_try),
                getString(R.string.close),
                false,
                object : PermissionDialog.PermissionDialogListener {
                    override fun onNegativeClick() {
                        // Close ends this activity without connecting.
                        finish()
                    }

                    override fun onPositiveClick() {
                        // Retry checks isLocationEnabled() again; if it is false, the screen
                        // closes with a no-connection toast instead of reconnecting.
                        if (isLocationEnabled()) connectToServer()
                        else {
                            finish()
                            showToast(getString(R.string.internet_connection_not_available))
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
