/*
 * Shows vehicles in two tabs, available and on rent, through a ViewPager whose pages are the
 * fragments in mFragmentList. onCreate builds the pager, reuses fragments the fragment manager has
 * already restored, and records the tab index passed in by the caller. Each onResume rebuilds the
 * options menu and reloads the dashboard. The response replaces both vehicle lists, writes the
 * counts into the tab labels and gives the current tab's fragment its filtered list. Switching
 * pages repeats that filtering and points the toolbar search view at the selected fragment's
 * search adapter.
 */
package welratec.trakzee.vor.activity

import android.os.Bundle
import android.view.Menu
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.fleet.ui.BaseActivity
import callback.ApiCallback
import com.eagleeye.gps.R
import fragment.AvailableFragment
import fragment.RentFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.api.ApiResponse
import welratec.trakzee.databinding.ActivityVorVehicleBinding
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntityOnRent
import welratec.trakzee.widget.MySearchView

class VorVehicleActivity :
    BaseActivity<ActivityVorVehicleBinding>(ActivityVorVehicleBinding::inflate), ViewPager.OnPageChangeListener {
    private var searchView: MySearchView? = null
    /**
     * This is the tab to select after each load. It starts from the "vorStatusType" extra,
     * defaults to 0, and then follows page changes.
     */
    private var selectedPosition: Int = 0
    private var tabTitles: Array<String>? = null
    /**
     * The activity and the pager adapter share this list. Index 0 must hold an AvailableFragment
     * and index 1 a RentFragment, because updateSearchAdapter and filterVehiclesByStatus cast by
     * position.
     */
    private val mFragmentList = ArrayList<Fragment>()
    /**
     * Set in onCreate before any callback reads it, and replaced on every load.
     */
    private lateinit var alVehicleList: ArrayList<VehicleDataEntity>
    private lateinit var alVehicleListOnRent: ArrayList<VehicleDataEntityOnRent>
    private val availableStatus = "Available"
    private val rentStatus = "Rent"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabTitles =
            arrayOf(getString(R.string.available) + "-0", getString(R.string.on_rent) + "-0")
        alVehicleList = arrayListOf()
        alVehicleListOnRent = arrayListOf()
        initToolbar()
        setActionBarTitle(getString(R.string.vehicle))

        intent.extras?.let {
            selectedPosition = it.getInt("vorStatusType", 0)
        }

        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles.
        setupViewPager(binding.vorViewPager)
        binding.vorViewPager.setOffscreenPageLimit(1)
        binding.vorViewPager.addOnPageChangeListener(this)
        binding.tabLayout.setupWithViewPager(binding.vorViewPager)
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = VorPagerAdapter(supportFragmentManager)
        // FragmentPagerAdapter reattaches fragments the manager restored after recreation instead
        // of calling getItem. Reusing those instances keeps mFragmentList pointing at the
        // fragments actually on screen.
        adapter.addFragment(supportFragmentManager.fragments.filterIsInstance<AvailableFragment>().firstOrNull() ?: AvailableFragment(), getString(R.string.available) + " [0]")
        adapter.addFragment(supportFragmentManager.fragments.filterIsInstance<RentFragment>().firstOrNull() ?: RentFragment(), getString(R.string.on_rent) + " [0]")
        viewPager.setAdapter(adapter)
    }

    /**
     * It is an inner class so it can fill the activity's mFragmentList. With
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
     */
    inner class VorPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val titles = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            titles.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titles[position]
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_vor_search, menu)

        val searchItem = menu!!.findItem(R.id.menu_search)
        searchView = searchItem.actionView as MySearchView

        // Give the search view the adapter of the tab that is currently shown
        updateSearchAdapter(binding.vorViewPager.currentItem)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Does nothing until onCreateOptionsMenu has set searchView. Position 0 uses the available
     * fragment's adapter and any other position uses the rent fragment's. The !! requires
     * getSearchAdapter to return non-null at this point.
     */
    private fun updateSearchAdapter(position: Int) {
        val view = searchView ?: return
        val adapter = if (position == 0) {
            (mFragmentList[0] as AvailableFragment).getSearchAdapter()
        } else {
            (mFragmentList[1] as RentFragment).getSearchAdapter()
        }
        view.setAdapter(adapter!!)
    }

    override fun onResume() {
        super.onResume()
        // This makes onCreateOptionsMenu run again, which rebinds the search view to the current
        // tab's adapter.
        invalidateOptionsMenu()
        loadDashboard()
    }

    private fun loadDashboard() {

        if (isLocationEnabled()) {
            showLoader()
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // callbacks below can update views directly.
            getApiService().getVorDashboardAndVehicleData(prefs.getUserId(), "Open", "2323", "Overview", prefs.getProjectId(), "0")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiCallback<ApiResponse<VorDashboardAndVehicleModel>>(this) {
                    override fun onNext(response: ApiResponse<VorDashboardAndVehicleModel>) {

                        try {
                            // The lists are reset first, so a response with null data leaves both
                            // tabs with empty lists instead of the previous load's vehicles.
                            alVehicleList = arrayListOf()
                            alVehicleListOnRent = arrayListOf()
                            response.data?.also { vorData ->
                                alVehicleList = vorData.vehicleData!!
                                alVehicleListOnRent = vorData.vehicleDataOnRent!!

                                // If status.available is 3, the first tab reads "<available> [3]".
                                // The second tab uses status.rent in the same way.
                                binding.tabLayout.getTabAt(0)
                                    ?.setText("${getString(R.string.available)} [${vorData.status?.available}]")
                                binding.tabLayout.getTabAt(1)
                                    ?.setText("${getString(R.string.on_rent)} [${vorData.status?.rent}]")
                            }

                            // Only the visible tab's fragment is refreshed here. The other tab is
                            // filled when onPageSelected fires for it.
                            filterVehiclesByStatus(binding.vorViewPager.currentItem)
                        } catch (e: Exception) {
                            // Any exception, including a null vehicle list hitting !!, is printed
                            // and swallowed, so the subscription still reaches onComplete.
                            e.printStackTrace()
                        }
                    }

                    override fun onError(t: Throwable) {
                        super.onError(t)
                        // Select the stored tab even when the request fails
                        binding.vorViewPager.post {
                            binding.tabLayout.getTabAt(selectedPosition)?.select()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Select the stored tab once the request has completed
                        binding.vorViewPager.post {
                            binding.tabLayout.getTabAt(selectedPosition)?.select()
                        }
                    }
                })
        } else {
            showToast(getString(R.string.no_internet))
        }
    }

    override fun onPageSelected(position: Int) {
        // Stored so the next load reselects this tab.
        selectedPosition = position

        // Update the search adapter to display the available or rented vehicle list based on the tab position
        updateSearchAdapter(position)

        filterVehiclesByStatus(position)
    }

    /** Passes the vehicles whose travel status matches the tab at [position] to that tab's fragment. */
    private fun filterVehiclesByStatus(position: Int) {
        // Skips filtering while the pager has no fragments.
        if (mFragmentList.size > 0) {
            when (position) {
                0 -> {
                    // The comparison ignores case, so "available" and "AVAILABLE" both match. The
                    // rent list is matched against "Rent" the same way.
                    val availableList = alVehicleList.filter { it.travelStatus.equals(availableStatus, ignoreCase = true) } as ArrayList<VehicleDataEntity>?
                    (mFragmentList[0] as AvailableFragment).setVehicleList(availableList)
                }

                else -> {
                    val rentList = alVehicleListOnRent.filter { it.travelStatus.equals(rentStatus, ignoreCase = true) } as ArrayList<VehicleDataEntityOnRent>?
                    (mFragmentList[1] as RentFragment).setVehicleList(rentList)
                }

            }
        }
    }


    //View Pager Interface
    override fun onPageScrollStateChanged(i: Int) {

    }

    /**
     * OnPageChangeListener requires this method, but scrolling needs no handling here.
     */
    override fun onPageScrolled(i: Int, v: Float, i1: Int) {

    }

}
