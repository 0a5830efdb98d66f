package fragment

import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntityOnRent

/** The on rent tab. */
class RentFragment : VorVehicleListFragment<VehicleDataEntityOnRent>()
