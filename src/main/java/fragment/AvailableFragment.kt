package fragment

import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity

/** The available tab. */
class AvailableFragment : VorVehicleListFragment<VehicleDataEntity>()
