/*
 * Declares the Retrofit service the app uses to call the server's mobileservice endpoint, with
 * each function mapped to one server method named in the query string of its relative URL.
 * Requests take one of three shapes: form-encoded fields, a JsonObject body built by the caller,
 * or multipart parts for uploads. The registered converter parses replies into ApiResponse,
 * ApiListResponse or other wrappers around model classes. Suspend functions return results
 * directly, while RxJava Observable or Single and retrofit2 Call objects do nothing until they are
 * subscribed or executed. A few functions leave the mobileservice path: @Url functions take a full
 * address from the caller, and the geocoding and route functions use other paths or hosts. The
 * interface holds no state, so the annotation strings, field keys and declared return types are
 * the whole contract with the server.
 */
package app.api

import alerts.AlertStatusItem
import app.api.ListResponse
import app.api.ListResponse as ApiListResponse
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import expiry.ExpireVehicleItem
import model.FilterItem
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import rent.RentDetailItem
import rent.RentStatusItem
import rent.RentSummaryItem
import rent.VehicleOnRentUtilizationReport
import rent.VehicleUtilizationItem
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import vehicle.NamedFilterItem
import vehicleonrent.VehicleOnRentOverview
import welratec.trakzee.models.ADASDetailModel
import welratec.trakzee.models.ADASSummaryModel
import welratec.trakzee.models.AboutUsItem
import welratec.trakzee.models.AcDetailItem
import welratec.trakzee.models.AcSummaryItem
import welratec.trakzee.models.AcknowledgementHistoryDetailItem
import welratec.trakzee.models.AcknowledgementHistoryItem
import welratec.trakzee.models.ActiveElockStatusBean
import welratec.trakzee.models.AdasDmsEventItem
import welratec.trakzee.models.AdasDmsObjectDetailItem
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.AdasEventFilterModel
import welratec.trakzee.models.AddAlertOverViewItem
import welratec.trakzee.models.AddAlertSaveBean
import welratec.trakzee.models.AddAlertTypeBean
import welratec.trakzee.models.AddAnnouncementItem
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.AddEditObjectItem
import welratec.trakzee.models.AddObjectOverview
import welratec.trakzee.models.AddressWiseDetailItem
import welratec.trakzee.models.AddressWiseItem
import welratec.trakzee.models.AdminItem
import welratec.trakzee.models.AlertDetailCardItem
import welratec.trakzee.models.AlertGeofenceBean
import welratec.trakzee.models.AlertPOIBean
import welratec.trakzee.models.AlertSummaryCardItem
import welratec.trakzee.models.AlertTypeBean
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.AnalogDataDetailItem
import welratec.trakzee.models.AnalogDataSummaryItem
import welratec.trakzee.models.AnnouncementForItem
import welratec.trakzee.models.AnnouncementItem
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.BaseLocationTripDetailItem
import welratec.trakzee.models.BaseLocationTripItem
import welratec.trakzee.models.BatteryChargeDischargeDetailItem
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem
import welratec.trakzee.models.BatteryFaultDetailItem
import welratec.trakzee.models.BatteryGraphModel
import welratec.trakzee.models.BatteryTemperatureDetailItem
import welratec.trakzee.models.BranchItem
import welratec.trakzee.models.ChannelStatusXML
import welratec.trakzee.models.ChartBatteryUsage
import welratec.trakzee.models.CitizenAnnouncementItemNew
import welratec.trakzee.models.CompanyDataItem
import welratec.trakzee.models.CreditItem
import welratec.trakzee.models.DashCamSnapshotItem
import welratec.trakzee.models.DashboardFleetUsageBean
import welratec.trakzee.models.DashboardSOCBean
import welratec.trakzee.models.DashboardStatusBean
import welratec.trakzee.models.DayWiseDistanceItem
import welratec.trakzee.models.DayWiseWorkHourItem
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.DeviceCommandModel
import welratec.trakzee.models.DeviceTimezoneItem
import welratec.trakzee.models.DeviceTypeItem
import welratec.trakzee.models.DigitalPortDetailItem
import welratec.trakzee.models.DigitalPortFuelDetailsItem
import welratec.trakzee.models.DigitalPortFuelSummaryItem
import welratec.trakzee.models.DigitalPortSummaryItem
import welratec.trakzee.models.DistanceClassificationBean
import welratec.trakzee.models.DriverAlertDetailModel
import welratec.trakzee.models.DriverAlertSummaryModel
import welratec.trakzee.models.DriverFilterItem
import welratec.trakzee.models.DriverItem
import welratec.trakzee.models.DriverJobDetailItem
import welratec.trakzee.models.DriverJobSummaryItem
import welratec.trakzee.models.EVParameterSummaryItem
import welratec.trakzee.models.EfficiencySummaryItem
import welratec.trakzee.models.ElockBatteryStatusBean
import welratec.trakzee.models.ElockStatusItem
import welratec.trakzee.models.ElockViolationBean
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.ExpenseCategoryTypeItem
import welratec.trakzee.models.ExpenseOverViewItem
import welratec.trakzee.models.ExpenseSubTypeSummaryDetail
import welratec.trakzee.models.ExpenseSubtypeSummaryItem
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.FenceInsideTravel
import welratec.trakzee.models.FenceOutsideTravel
import welratec.trakzee.models.FenceTripSummery
import welratec.trakzee.models.FilterItems
import welratec.trakzee.models.FindNearByAddress
import welratec.trakzee.models.FindNearByVehicle
import welratec.trakzee.models.FuelAbnormalDetailsItem
import welratec.trakzee.models.FuelAbnormalSummaryItem
import welratec.trakzee.models.FuelAndTollExtraItem
import welratec.trakzee.models.FuelConsumptionItem
import welratec.trakzee.models.FuelDrainGraphModel
import welratec.trakzee.models.FuelEconomyDetailsItem
import welratec.trakzee.models.FuelEconomySummaryItem
import welratec.trakzee.models.FuelEventDetailItem
import welratec.trakzee.models.FuelEventSummaryItem
import welratec.trakzee.models.FuelFillDrainSummaryItem
import welratec.trakzee.models.FuelFillDrainWithGraphItem
import welratec.trakzee.models.FuelPriceItem
import welratec.trakzee.models.FuelSensorDropDownItem
import welratec.trakzee.models.FuelStatusItem
import welratec.trakzee.models.FuelTripSummaryItem
import welratec.trakzee.models.FuelUsageDetailItem
import welratec.trakzee.models.FuelUsageSummaryItem
import welratec.trakzee.models.GeofenceBean
import welratec.trakzee.models.GeofenceCategoryModel
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.GeofenceMapDetailItem
import welratec.trakzee.models.GeofenceReportDetailItem
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.models.GeofenceSummaryReportItem
import welratec.trakzee.models.GeofenceToGeofenceDetailItem
import welratec.trakzee.models.GeofenceToGeofenceSummery
import welratec.trakzee.models.GeofenceVisitDetailItem
import welratec.trakzee.models.GeofenceVisitSummeryItem
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.HistoryBean
import welratec.trakzee.models.IdleDetailItem
import welratec.trakzee.models.IdleSummaryItem
import welratec.trakzee.models.IgnitionDetailItem
import welratec.trakzee.models.IgnitionSummaryItem
import welratec.trakzee.models.ImmobilizeDetailItem
import welratec.trakzee.models.ImmobilizeItem
import welratec.trakzee.models.InactiveDetailItem
import welratec.trakzee.models.InactiveSummaryItem
import welratec.trakzee.models.InventoryIMEIData
import welratec.trakzee.models.InvoiceDataModel
import welratec.trakzee.models.JobDetailBean
import welratec.trakzee.models.JobDetailItem
import welratec.trakzee.models.JobDetailSummaryItem
import welratec.trakzee.models.JobFilterItem
import welratec.trakzee.models.JobFilterModel
import welratec.trakzee.models.JobFuelDetailItem
import welratec.trakzee.models.JobFuelSummaryItem
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobStatusItem
import welratec.trakzee.models.JobSummaryDetailItem
import welratec.trakzee.models.JobSummaryItem
import welratec.trakzee.models.JobSummaryWasteItem
import welratec.trakzee.models.JobWithMostMissedPointsItem
import welratec.trakzee.models.KYCDetailItem
import welratec.trakzee.models.KYCProofCategoryItem
import welratec.trakzee.models.LabelReportCustomizeBean
import welratec.trakzee.models.Live2g4gImageItem
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LoadChartReportItem
import welratec.trakzee.models.LoadingUnloadingDetailItem
import welratec.trakzee.models.LoadingUnloadingSummaryItem
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.models.LoginBean
import welratec.trakzee.models.MaintenanceDetailItem
import welratec.trakzee.models.MaintenanceHistoryDetailItem
import welratec.trakzee.models.MaintenanceHistoryItem
import welratec.trakzee.models.MaintenanceModeItem
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem
import welratec.trakzee.models.MasterTemperatureSummaryItem
import welratec.trakzee.models.NameValueModel
import welratec.trakzee.models.NotificationSoundBean
import welratec.trakzee.models.ObjectChargingPatternItem
import welratec.trakzee.models.ObjectDetailItem
import welratec.trakzee.models.ObjectEfficiencyDetailItem
import welratec.trakzee.models.ObjectItem
import welratec.trakzee.models.ObjectJobDetailItem
import welratec.trakzee.models.ObjectJobSummaryItem
import welratec.trakzee.models.ObjectModeBean
import welratec.trakzee.models.ObjectStatusItem
import welratec.trakzee.models.ObjectSummaryItem
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.OverSpeedDetailItem
import welratec.trakzee.models.OverSpeedSummaryItem
import welratec.trakzee.models.POIDataBean
import welratec.trakzee.models.POIDetailItem
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POISummaryItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.models.ParkingObjectBean
import welratec.trakzee.models.PathDataModel
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.models.PaymentInfo
import welratec.trakzee.models.PaymentVehicleItem
import welratec.trakzee.models.PoiFindNearByItem
import welratec.trakzee.models.PortSpecificationItem
import welratec.trakzee.models.RFIDDataItem
import welratec.trakzee.models.RPMDetailSummaryItem
import welratec.trakzee.models.RPMStatusItem
import welratec.trakzee.models.RPMSummaryItem
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.models.RegistrationItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.ReminderStatusAckItem
import welratec.trakzee.models.ReminderStatusItem
import welratec.trakzee.models.ReminderStatusReportItem
import welratec.trakzee.models.ReminderTypeItem
import welratec.trakzee.models.RenameLabelModel
import welratec.trakzee.models.ResellerItem
import welratec.trakzee.models.SMSEmailDetailModel
import welratec.trakzee.models.SMSEmailSummayModel
import welratec.trakzee.models.ScheduleCommandEditData
import welratec.trakzee.models.ScheduleCommandHistoryItem
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.models.ScheduleCommandRawData
import welratec.trakzee.models.ScheduleReportDetailItem
import welratec.trakzee.models.SearchedPlaceBean
import welratec.trakzee.models.SearchedPlaceCoordinatesBean
import welratec.trakzee.models.SendCommandSummaryItem
import welratec.trakzee.models.ShareLocationItem
import welratec.trakzee.models.SignUpItem
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.SpeedVsDistanceItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusCommandBean
import welratec.trakzee.models.StatusOfGPSModel
import welratec.trakzee.models.StopSummaryItem
import welratec.trakzee.models.StoppageDetailItem
import welratec.trakzee.models.SubAccountModel
import welratec.trakzee.models.SubResellerItem
import welratec.trakzee.models.SystemLogReportItem
import welratec.trakzee.models.TPMSItem
import welratec.trakzee.models.TemperatureDailyDetailItem
import welratec.trakzee.models.TemperatureDailySummaryItem
import welratec.trakzee.models.TemperatureStatusItem
import welratec.trakzee.models.TireBrandFilterItem
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.models.TirePressureDetailItem
import welratec.trakzee.models.TireStatusItem
import welratec.trakzee.models.TireStatusNewItem
import welratec.trakzee.models.TodayJobStatusDetailItem
import welratec.trakzee.models.TodaysJobDetailItem
import welratec.trakzee.models.TodaysJobSummaryItem
import welratec.trakzee.models.TodaysJobWasteSummaryItem
import welratec.trakzee.models.TollDistanceDetailItem
import welratec.trakzee.models.TollDistanceItem
import welratec.trakzee.models.TollTaxWidgetBean
import welratec.trakzee.models.TooltipBean
import welratec.trakzee.models.TravelAndStopSummaryItem
import welratec.trakzee.models.TravelDetailWithGraphItem
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripEVDetailItem
import welratec.trakzee.models.TripListItem
import welratec.trakzee.models.TripSummaryItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.UnitItem
import welratec.trakzee.models.UserBean
import welratec.trakzee.models.UtilizationSummaryItem
import welratec.trakzee.models.ValmeDorDetailItem
import welratec.trakzee.models.ValmeDorSummaryItem
import welratec.trakzee.models.VehicleCostSummaryItem
import welratec.trakzee.models.VehicleHaltAreaWidgetBean
import welratec.trakzee.models.VehicleItem
import welratec.trakzee.models.VehicleItems
import welratec.trakzee.models.VehicleRentItem
import welratec.trakzee.models.VehicleRuntimeStatusWidgetBean
import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel
import welratec.trakzee.models.ViolationDetailItem
import welratec.trakzee.models.ViolationSummaryItem
import welratec.trakzee.models.VorDashboardAndVehicleModel
import welratec.trakzee.models.VorGenerateInvoiceItem
import welratec.trakzee.models.VorVehiclePositionItem
import welratec.trakzee.models.WayPointItem
import welratec.trakzee.models.WidgetBean
import welratec.trakzee.models.WidgetRightsItem
import welratec.trakzee.models.WorkHourDetailItem
import welratec.trakzee.models.WorkHourSummaryItem
import welratec.trakzee.models.WorkHourVsFuelMileageItem
import welratec.trakzee.models.ZallaVioDetailItem
import welratec.trakzee.models.ZallaVioSummaryItem

/*
 * Retrofit interface for the `mobileservice?method=…` endpoint family.
 */
// Methods returning Object with a trailing Continuation are Kotlin suspend calls.
public interface MobileServiceApi {

    /**
     * Suspends and returns the parsed company list. The keys mix camelCase userId, snake_case
     * reseller_id and PascalCase SubResellerId, and the server reads them exactly as spelled, so
     * keep each one as written. getCompany2 sends the identical request and reads the same type.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompany(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * Non-suspend methods return Observable and are invoked through that wrapper. Suspend methods return
     * the parsed body directly and throw on HTTP or parse failure. Changing one style to the other
     * changes every call site.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompanyRights")
    fun getCompanyRights(
        @Field("UserId") userId: Int,
        @Field("ScreenId") screenId: String,
        @Field("Action") action: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<CompanyDataItem>>>

    /**
     * Posts the caller's JsonObject through the converter and parses a single TollTaxWidgetBean
     * from the reply, not a list.
     */
    @POST("mobileservice?method=getTollTaxInformation")
    suspend fun getTollTaxInformation(@Body body: JsonObject): ApiResponse<TollTaxWidgetBean>

    /**
     * Form request keyed by UserId, AdminId and ResellerId. Unlike getCompany, the user key here
     * is PascalCase UserId, so values cannot be copied between the two calls by key name.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubReseller")
    suspend fun getSubReseller(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String,
        @Field("ResellerId") resellerId: String
    ):
            ApiResponse<ArrayList<SubResellerItem>>


    /**
     * The reply is parsed into one ActiveElockStatusBean for whatever filter keys the caller puts
     * in the body.
     */
    @POST("mobileservice?method=getElockActiveStatus")
    suspend fun getElockActiveStatus(@Body body: JsonObject): ApiResponse<ActiveElockStatusBean>

    /**
     * getReportCustomization2 posts to the same server method with the same body and response
     * type, so a change to LabelReportCustomizeBean affects both calls.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization(@Body body: JsonObject): ApiResponse<LabelReportCustomizeBean>

    /**
     * Detail call for one driver. driver_id, alarm_category_id and company_id are Ints, and the
     * dates are Strings passed through unchanged. Action, ScreenId, ScreenType, SubAction and
     * EntityId go along as they do in the other report calls here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertDetailReport")
    suspend fun getDriverAlertDetailReport(
        @Field("user_id") userId: Int,
        @Field("driver_id") driverId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("alarm_category_id") alarmCategoryId: Int,
        @Field("company_id") companyId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertDetailModel>>

    /**
     * The caller supplies the full address, so the base URL is not used when that address is
     * absolute. The reply is parsed straight into ChannelStatusXML, not an ApiResponse, so a
     * converter that can produce that type has to be registered or creating this call fails.
     */
    @GET
    fun getChannelStatusXml(@Url url: String): Observable<ChannelStatusXML>

    /**
     * Invoice_no goes out as the Int's decimal text, and out_side_geofence_vehicle_id as a String.
     * The single InvoiceDataModel is delivered when the Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInvoiceBillData")
    fun getInvoiceBillData(
        @Field("UserId") userId: Int,
        @Field("Invoice_no") invoiceNo: Int,
        @Field("out_side_geofence_vehicle_id") outSideGeofenceVehicleId: String
    ): Observable<ApiResponse<InvoiceDataModel>>

    /**
     * Summary rows for toll travel distance. getTollTravelDistanceDetail posts its own JSON body
     * to the matching detail method and reads TollDistanceDetailItem rows.
     */
    @POST("mobileservice?method=getTollTravelDistanceSummary")
    suspend fun getTollTravelDistanceSummary(@Body body: JsonObject): ApiResponse<ArrayList<TollDistanceItem>>



    /**
     * The response payload is typed as JsonObject, not as a model class, so callers pick fields out of it
     * by key themselves.
     */
    @POST("mobileservice?method=getUserCustomization")
    suspend fun getUserCustomization(@Body body: JsonObject): ApiResponse<JsonObject>

    /**
     * Shares AdasDmsObjectDetailItem as its row type with getDetailDriverEvent, so a change to
     * that model changes how both replies parse.
     */
    @POST("mobileservice?method=getDetailVehicleEvent")
    suspend fun getDetailVehicleEvent(@Body body: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>


    /**
     * EntityId is a String here, while many calls send it as an Int. Both become plain text in the
     * form body, so the difference lies only in what callers pass.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventDetail")
    suspend fun getTireEventDetail(
        @Field("TireId") tireId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<TireEventDetailItem>>



    /**
     * Observable report call. It adds a report_type field to the usual Action, SubAction,
     * ScreenId, ScreenType and EntityId fields, and its rows parse into
     * EventWiseFuelUsageDetailModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    fun getEventWiseFuelUsageSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("report_type") reportType: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<EventWiseFuelUsageDetailModel>>>


    /**
     * Returns one DayWiseDistanceItem per row for the keys the caller put in the JsonObject.
     */
    @POST("mobileservice?method=getDaywiseDistanceOverview")
    suspend fun getDaywiseDistanceOverview(@Body body: JsonObject): ApiResponse<ArrayList<DayWiseDistanceItem>>

    /**
     * The widget reply is parsed into DistanceClassificationBean rather than the WidgetBean that
     * many widget calls here share.
     */
    @POST("mobileservice?method=getDistanceClassificationWidgetData")
    suspend fun getDistanceClassificationWidgetData(@Body body: JsonObject): ApiResponse<DistanceClassificationBean>


    /**
     * Same WidgetBean shape and JsonObject body as getMaxLoadObjectWidgetData; only the server
     * method differs.
     */
    @POST("mobileservice?method=getMinLoadObjectWidgetData")
    suspend fun getMinLoadObjectWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns ApiListResponse, which this file imports as an alias for ListResponse, so the reply
     * is read through that wrapper rather than ApiResponse. getDigitalPortFuelSummary reads the
     * summary rows in the same wrapper.
     */
    @POST("mobileservice?method=getDigitalPortFuelDailySummary")
    suspend fun getDigitalPortFuelDailySummary(@Body body: JsonObject): ApiListResponse<ArrayList<DigitalPortFuelDetailsItem>>

    /**
     * Sends only user_id and returns the sound option list as an Observable.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertSound")
    fun getAlertSound(
        @Field("user_id") userId: Int
    ): Observable<ApiResponse<ArrayList<NotificationSoundBean>>>



    /**
     * Driver counterpart of getDetailVehicleEvent, parsed into the same AdasDmsObjectDetailItem
     * rows.
     */
    @POST("mobileservice?method=getDetailDriverEvent")
    suspend fun getDetailDriverEvent(@Body body: JsonObject): ApiResponse<ArrayList<AdasDmsObjectDetailItem>>

    /**
     * Non-suspend call whose payload is a raw JsonObject, so the subscriber picks the maintenance
     * date keys out itself.
     */
    @POST("mobileservice?method=getVehicleMaintenanceDate")
    fun getVehicleMaintenanceDate(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>



    /**
     * This call and getSmartWasteCheckPointStatus both parse into JobStatusItem, so that one model
     * has to fit both replies.
     */
    @POST("mobileservice?method=getSmartWasteJobStatus")
    suspend fun getSmartWasteJobStatus(@Body body: JsonObject): ApiResponse<JobStatusItem>


    /**
     * Checkpoint status, read into the same JobStatusItem as getSmartWasteJobStatus.
     */
    @POST("mobileservice?method=getSmartWasteCheckPointStatus")
    suspend fun getSmartWasteCheckPointStatus(@Body body: JsonObject): ApiResponse<JobStatusItem>


    /**
     * JSON-body report whose rows parse into BatteryFaultDetailItem.
     */
    @POST("mobileservice?method=getBatteryFaultReport ")
    suspend fun getBatteryFaultReport(@Body body: JsonObject): ApiResponse<ArrayList<BatteryFaultDetailItem>>



    /**
     * Even this informational call takes a JsonObject body. The reply is one AboutUsItem.
     */
    @POST("mobileservice?method=getAboutUsInfo")
    suspend fun getAboutUsInfo(@Body body: JsonObject): ApiResponse<AboutUsItem>

    /**
     * The second argument, named radioButtonId, is sent under the key StatusId. Only the keys
     * reach the server, so renaming a parameter is harmless but changing a key string is not.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReminderStatusReport")
    fun getReminderStatusReport(
        @Field(
            "UserId"
        ) userId: Int,
        @Field("StatusId") radioButtonId: String,
        @Field("MaintenanceId") maintenanceId: String,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("VehicleId") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<ReminderStatusItem>>>


    /**
     * Returns one JobDetailBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getJobTabData")
    suspend fun getJobTabData(@Body body: JsonObject): ApiResponse<JobDetailBean>


    /**
     * Rows are AlertStatusItem from the alerts package, not the models package that most item
     * types here come from.
     */
    @POST("mobileservice?method=getAlertStatusReport")
    suspend fun getAlertStatusReport(@Body body: JsonObject): ApiResponse<ArrayList<AlertStatusItem>>



    /**
     * Detail companion of getOverSpeedSummary. Both take a JsonObject body and read their own row
     * types.
     */
    @POST("mobileservice?method=getOverSpeedDetail")
    suspend fun getOverSpeedDetail(@Body body: JsonObject): ApiResponse<ArrayList<OverSpeedDetailItem>>


    /**
     * vehicle_id is a single Int here, while getIgnitionDigitalPortSummaryReport sends vehicle_id
     * as a String, so the two calls expect different argument shapes.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortDetailReport")
    suspend fun getIgnitionDigitalPortDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionDetailItem>>

    /**
     * The payload is typed Any, so no model shape is enforced and callers get no typed fields
     * back.
     */
    @POST("mobileservice?method=setReportViewSelection")
    suspend fun setReportViewSelection(@Body body: JsonObject): ApiResponse<Any>

    /**
     * Saves the caller's ordering as a JSON body. The reply payload is an untyped JsonObject.
     */
    @POST("mobileservice?method=setSortedObdConfig")
    suspend fun setSortedObdConfig(@Body body: JsonObject): ApiResponse<JsonObject>

    /**
     * JSON-body write whose reply payload is a JsonObject for the caller to inspect.
     */
    @POST("mobileservice?method=updateScreenProject")
    suspend fun updateScreenProject(@Body body: JsonObject): ApiResponse<JsonObject>

    /**
     * Returns ObjectSummaryItem rows. getSwmVehicleJobDetailSummary fetches the matching detail
     * rows as ObjectDetailItem.
     */
    @POST("mobileservice?method=getSWMVehicleJobSummary")
    suspend fun getSWMVehicleJobSummary(@Body body: JsonObject): ApiResponse<ArrayList<ObjectSummaryItem>>

    /**
     * Detail rows are read through ApiListResponse. The summary counterpart is
     * getDriverJobSummaryReport, which uses the same wrapper.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobDetailReport")
    suspend fun getTrakzeeDriverJobDetailReport(@Body body: JsonObject): ApiListResponse<ArrayList<DriverJobDetailItem>>

    /**
     * The widget reply is parsed as ObjectModeBean, the type several device, usage and log widgets
     * below also use.
     */
    @POST("mobileservice?method=getFleetWorkLoadWidgetData")
    suspend fun getFleetWorkLoadWidgetData(@Body body: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Takes a JSON body and returns one PaymentVehicleItem.
     */
    @POST("mobileservice?method=getPaymentVehicle")
    suspend fun getPaymentVehicle(@Body body: JsonObject): ApiResponse<PaymentVehicleItem>

    /**
     * Multipart upload. The three Int ids are parts serialized by the registered converter, and
     * the text values arrive as RequestBody so their bytes go out as the caller built them. file
     * is a ready-made part that carries its own name and filename. The parameters iname, ename and
     * letterNo fill the issue_date, expiry_date and document_name parts.
     */
    @Multipart
    @POST("mobileservice?method=uploadMiniImage")
    suspend fun uploadMiniImage(
        @Part("vehicle_id")
        vehicleId: Int,
        @Part("company_id")
        companyID: Int,
        @Part("document_type_id")
        documentTypeId: Int,
        @Part("upload_file_name")
        fileName: RequestBody,
        @Part("path")
        drivePath: RequestBody,
        @Part("userdate_format")
        dateFormat: RequestBody,
        @Part("issue_date")
        iname: RequestBody,
        @Part("expiry_date")
        ename: RequestBody,
        @Part("document_name")
        letterNo: RequestBody,
        @Part
        file: MultipartBody.Part
    ): ApiResponse<JsonObject>



    /**
     * Pairs with getVehicleWithMoreAlertsWidgetData; both take a JsonObject and return WidgetBean.
     */
    @POST("mobileservice?method=getDriverWithMoreAlertsWidgetData")
    suspend fun getDriverWithMoreAlertsWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * The widget reply is parsed as VehicleRuntimeStatusWidgetBean, not WidgetBean.
     */
    @POST("mobileservice?method=getSWMJobVehiclesStatus")
    suspend fun getSWMJobVehiclesStatus(@Body body: JsonObject): ApiResponse<VehicleRuntimeStatusWidgetBean>

    /**
     * This call sends company_id, while getTireStatusData sends CompanyId. Both send TireBrand as
     * an Int and EntityId as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireEventSummary")
    suspend fun getTireEventSummary(
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<TireEventSummaryItem>>


    /**
     * Detail rows for Elock violations. getElockViolationSummary returns the summary rows and
     * getElockViolation a single ElockViolationBean.
     */
    @POST("mobileservice?method=getElockViolationDetail")
    suspend fun getElockViolationDetail(@Body body: JsonObject): ApiResponse<ArrayList<ViolationDetailItem>>

    /**
     * Observable call whose payload type is a nullable JsonObject, so subscribers must allow for a
     * null payload.
     */
    @POST("mobileservice?method=forgotPassword")
    fun forgotPassword(@Body body: JsonObject): Observable<ApiResponse<JsonObject?>>

    /**
     * Reads WidgetBean. getZoneOverStayViolationWidgetData reads the same type from a different
     * server method.
     */
    @POST("mobileservice?method=getAddressBookOverStayViolationWidgetData")
    suspend fun getAddressBookOverStayViolationWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>


    /**
     * Returns the work efficiency widget as WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getWorkEfficiencyWidget")
    suspend fun getWorkEfficiencyWidget(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Counterpart of getOverWeightWidgetData; both return WidgetBean.
     */
    @POST("mobileservice?method=getUnderWeightWidgetData")
    suspend fun getUnderWeightWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>


    /**
     * Reads an ObjectModeBean, as getWebVsMobileUsersWidgetData does.
     */
    @POST("mobileservice?method=getApplicationUsageWidgetData")
    suspend fun getApplicationUsageWidgetData(@Body body: JsonObject): ApiResponse<ObjectModeBean>
    @POST("mobileservice?method=getElockUnlockSummary")

    suspend fun getElockUnlockSummary(@Body body: JsonObject): ApiListResponse<ArrayList<LockUnlockSummaryItem>>

    /**
     * user_id is a snake_case key here, while getFuelUsageSummaryReport sends UserId, so each
     * function's keys must be kept as they are.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventSummaryReport")
    fun getFuelEventSummaryReport(
        @Field(
            "user_id"
        ) userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<FuelEventSummaryItem>>>

    /**
     * Observable form of checkInventoryImeiAvailability. Both send imei_no as the Long's decimal
     * text together with subreseller_id. Their names differ only in letter case, which Kotlin
     * treats as two separate functions.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    fun checkInventoryIMEIAvailability(
        @Field("imei_no") imeiNo: Long,
        @Field("subreseller_id") resellerId: String,
    ): Observable<ApiResponse<SignUpItem>>

    /**
     * Summary rows come through ApiListResponse. getJobFuelDetailReport reaches the matching
     * detail method in the same wrapper.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelSummaryReport")
    suspend fun getTrakzeeActualJobFuelSummaryReport(@Body body: JsonObject): ApiListResponse<ArrayList<JobFuelSummaryItem>>

    /**
     * WidgetBean reply, the same type getOverSpeedWidgetData reads.
     */
    @POST("mobileservice?method=getZoneOverSpeedWidgetData")
    suspend fun getZoneOverSpeedWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Same request and response as getReportCustomization. Keep the two in step if the server
     * method or model changes.
     */
    @POST("mobileservice?method=getReportCustomization")
    suspend fun getReportCustomization2(@Body body: JsonObject): ApiResponse<LabelReportCustomizeBean>

    /**
     * The fault list comes back as DefaultItem rows, the general item type also used here for
     * companies, document types, fuel sources and fuel types.
     */
    @POST("mobileservice?method=getEVParameterFaultList")
    suspend fun getEVParameterFaultList(@Body body: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Same keys, server method and return type as getResellers.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers2(
        @Field("UserId") userId: Int,
        @Field("AdminId") adminId: String
    ): ApiResponse<ArrayList<ResellerItem>>

    /**
     * Sends only UserId and returns DeviceTimezoneItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTimeZoneData")
    suspend fun getTimeZoneData(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<DeviceTimezoneItem>>

    /**
     * Overloaded with the non-suspend getTripDetail further down, which sends only the first four
     * fields and returns a Call of JsonObject rows. Kotlin tells them apart by parameter list.
     * This one adds the Action and Screen fields and parses rows into TripListItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    suspend fun getTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") Action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") SubAction: String,
        @Field("EntityId") EntityId: Int
    ): ApiResponse<ArrayList<TripListItem>>

    /**
     * The first argument, named adminId, is sent as UserId, and CompanyId is a String.
     * getBranchData and getBranchList use the same two keys against the getBranchData server
     * method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranch")
    fun getBranch(
        @Field("UserId") adminId: Int,
        @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Returns WidgetBean, the same shape as getMinLoadObjectWidgetData.
     */
    @POST("mobileservice?method=getMaxLoadObjectWidgetData")
    suspend fun getMaxLoadObjectWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") ipDeviceMediaService: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiString: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * Widget form of the speed and distance data. getSpeedVsDistanceReport calls a separate
     * form-encoded report method and reads a row list.
     */
    @POST("mobileservice?method=getSpeedVsDistance")
    suspend fun getSpeedVsDistance(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * The value passed as vehicleId is sent as UserId, and the one passed as branchId as
     * AlarmSpecificationId; only the keys reach the server. The saved alert comes back as
     * AddAlertSaveBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEditAlertData")
    fun getEditAlertData(
        @Field("UserId") vehicleId: Int,
        @Field("AlarmSpecificationId") branchId: String,
    ): Observable<ApiResponse<AddAlertSaveBean>>


    /**
     * Summary is read through ApiListResponse. getTrakzeeVehicleJobDetailReport returns the
     * matching ObjectJobDetailItem rows.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobSummaryReport")
    suspend fun getTrakzeeVehicleJobSummaryReport(@Body body: JsonObject): ApiListResponse<ArrayList<ObjectJobSummaryItem>>

    /**
     * Uses camelCase userId, vehicleId, fromDate and toDate. vehicleId is a single Int here, while
     * getStopPageSummary sends it as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageDetailSummary")
    suspend fun getStopPageDetailSummary(
        @Field("userId") userId: Int,
        @Field("vehicleId") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<StoppageDetailItem>>

    /**
     * getAdmin2 sends the same single UserId field and reads the same AdminItem list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin(
        @Field("UserId") userId: Int
    ): ApiResponse<ArrayList<AdminItem>>

    /**
     * Read through ApiListResponse. getVehicleTirePressureDetail returns TirePressureDetailItem
     * rows in the same wrapper.
     */
    @POST("mobileservice?method=getVehicleTirePressureReport")
    suspend fun getVehicleTirePressureReport(@Body body: JsonObject): ApiListResponse<ArrayList<ObjectTirePressureSummaryItem>>

    /**
     * device_model_id is a String. The call returns PortSpecificationItem rows for that model id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPortSpecification")
    suspend fun getPortSpecification(
        @Field("UserId") userId: Int,
        @Field("device_model_id") deviceModelId: String,
    ): ApiResponse<ArrayList<PortSpecificationItem>>

    /**
     * The return type allows both a null list and null elements, so callers must check for nulls
     * before use. based_on is an Int field that the detail ignition call does not send.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIgnitionDigitalPortSummaryReport")
    suspend fun getIgnitionDigitalPortSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleIdList: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("based_on") based_on: Int,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IgnitionSummaryItem?>?>

    /**
     * Chart data comes back as one ChartBatteryUsage object rather than a row list.
     */
    @POST("mobileservice?method=getBatteryLevelChartData")
    suspend fun getBatteryLevelChartData(@Body body: JsonObject): ApiResponse<ChartBatteryUsage>

    /**
     * addMiniReminder2 posts to the same server method with the same body and reply type.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder(
        @Body body: JsonObject,
    ): ApiResponse<JsonObject>

    /**
     * Pairs with getFenceInsideTravel; each reads its own row type from its own server method.
     */
    @POST("mobileservice?method=getFenceOutsideTravel")
    suspend fun getFenceOutsideTravel(@Body body: JsonObject): ApiResponse<ArrayList<FenceOutsideTravel>>

    /**
     * Creates an inventory object through form fields. imei_no and sim_card are Longs, and
     * country, state, admin and reseller ids and gps_device_model_id are Ints, all sent as decimal
     * text. The reply is a RegistrationItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addInventoryCompanyObject")
    suspend fun addInventoryCompanyObject(
        @Field("user_id") userId: Int,
        @Field("imei_no") imei_no: Long,
        @Field("admin_entity_id") admin_entity_id: Int,
        @Field("reseller_entity_id") reseller_entity_id: Int,
        @Field("object_name") object_name: String,
        @Field("name") name: String,
        @Field("user_name") user_name: String,
        @Field("password") password: String,
        @Field("mobile") mobile: String,
        @Field("country") country: Int,
        @Field("state") state: Int,
        @Field("zone_name") zone_name: String,
        @Field("sim_card") sim_card: Long,
        @Field("gps_device_model_id") gps_device_model: Int
    ): ApiResponse<RegistrationItem>

    /**
     * Most fields are nullable Strings, and a null one is left out of the form body rather than
     * sent empty. The payload list itself may also be null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCardViewAlertData")
    suspend fun getCardViewAlertData(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String?,
        @Field("toDate") toDate: String?,
        @Field("vehicleId") vehicleId: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AlertSummaryCardItem>?>

    /**
     * Its nullable String fields are dropped the same way when null. Debit rows come as an
     * Observable, and getDebitReport gives the summary rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitDetailReport")
    fun getDebitDetailReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<DebitDetailItem>>>

    /**
     * trip_status is an Int, and location is a nullable String that is left out when null.
     * startTripClassification posts to a different method with company_id and current_time instead
     * of user_id and project_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripStatus")
    fun getClassifyTripStatus(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_status") tripStatus: Int,
        @Field("location") location: String?,
        @Field("trip_name") tripName: String?,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<JsonObject>>

   /**
    * Returns ObjectModeBean, like getFaultyDeviceWidgetData.
    */
   @POST("mobileservice?method=getInactiveDeviceWidgetData")
    suspend fun getInactiveDeviceWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Returns the job widget as WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getJobWidgetData")
    suspend fun getJobWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Leaves the mobileservice scheme: a GET to gosmore.php relative to the base URL, with the
     * from and to coordinates as Double query values. The reply is read as a bare JsonObject, not
     * an ApiResponse.
     */
    @GET("gosmore.php")
    fun getGosmoreRoute(
        @Query("format") format: String,
        @Query("flat") flat: Double,
        @Query("flon") flon: Double,
        @Query("tlat") tlat: Double,
        @Query("tlon") tlon: Double,
        @Query("v") v: String,
        @Query("layer") layer: String
    ): Observable<JsonObject>

    /**
     * Returns ObjectModeBean, the same type as getInactiveDeviceWidgetData.
     */
    @POST("mobileservice?method=getFaultyDeviceWidgetData")
    suspend fun getFaultyDeviceWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Returns TemperatureStatusItem rows for the caller's JSON filter.
     */
    @POST("mobileservice?method=getTemperatureStatus")
    suspend fun getTemperatureStatus(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ArrayList<TemperatureStatusItem>>

    /**
     * Schedule report widget data, parsed into ObjectModeBean.
     */
    @POST("mobileservice?method=getScheduleReportStatusWidgetData")
    suspend fun getScheduleReportStatusWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ObjectModeBean>

    /**
     * Observable call whose rows share FindNearByAddress with getPoiByCategory, so both lists
     * parse into one model.
     */
    @POST("mobileservice?method=getPOIInRange")
    fun getPOIInRange(
        @Body jsonPayload: JsonObject
    ): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * Summary rows. getGeofenceToGeofenceTripDetail fetches the detail rows as
     * GeofenceToGeofenceDetailItem.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripSummary")
    suspend fun getGeofenceToGeofenceTripSummary(@Body body: JsonObject): ApiResponse<ArrayList<GeofenceToGeofenceSummery>>

    /**
     * Returns the temperature widget as WidgetBean.
     */
    @POST("mobileservice?method=getTemperatureWidgetData")
    suspend fun getTemperatureWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * The server method string is getCitizienAnnouncementDropDown. That string, not the Kotlin
     * name, is what reaches the server.
     */
    @POST("mobileservice?method=getCitizienAnnouncementDropDown")
    suspend fun getCitizenAnnouncementDropDown(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ArrayList<CitizenAnnouncementItemNew>>

    /**
     * Keys are from_date_time and to_date_time, and null String values are left out of the form.
     * The reply is one VehicleUtilizationItem, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationSummaryReport")
    fun getVehicleOnRentVehicleUtilizationSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date_time") fromDate: String?,
        @Field("to_date_time") toDate: String?,
        @Field("company_id") companyIdList: String?,
        @Field("branch_id") branchIdList: String?,
        @Field("vehicle_model_id") vehicleModelId: String?,
        @Field("Action") action: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<VehicleUtilizationItem>>

    /**
     * company_id may be null, in which case the field is not sent. Rows are NameValueModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceType")
    fun getDeviceType(
        @Field("company_id") companyId: String?
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Summary counterpart of getDriverAlertDetailReport. Here vehicle_id is a String, and the
     * payload list may be null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverAlertReport")
    suspend fun getDriverAlertReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicelId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DriverAlertSummaryModel>?>


  /**
   * Returns tire allocation rows as VehicleTireAllocationTireSummaryModel.
   */
  @POST("mobileservice?method=getObjectTireReport")
    suspend fun getObjectTireReport(@Body body: JsonObject): ApiResponse<ArrayList<VehicleTireAllocationTireSummaryModel>>


  /**
   * Observable call that returns JobLiveTrackingItems for the caller's JSON filter.
   */
  @POST("mobileservice?method=getSWMAllJobData")
    fun getSWMAllJobData(@Body body: JsonObject): Observable<ApiResponse<JobLiveTrackingItems>>

    /**
     * apn, username, password and sim_number are all String fields, and every field is required.
     * The payload is typed Any.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendSMSCommandToDevice")
    fun sendSMSCommandToDevice(
        @Field("gps_device_model_id") gpsDeviceModelId: String,
        @Field("admin_id") adminId: String,
        @Field("reseller_id") resellerId: String,
        @Field("company_id") companyId: String,
        @Field("apn") apn: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("sim_number") simNumber: String
    ): Observable<ApiResponse<Any>>

    /**
     * JSON-body command send whose reply payload is a JsonObject.
     */
    @POST("mobileservice?method=sendCommand")
    fun sendCommand(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Rows use ExpenseSubtypeSummaryDetailItem, nested inside ExpenseSubTypeSummaryDetail, not a
     * top-level model.
     */
    @POST("mobileservice?method=getExpenseSubTypeDetail")
    suspend fun getExpenseSubTypeDetail(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ArrayList<ExpenseSubTypeSummaryDetail.ExpenseSubtypeSummaryDetailItem>>

    /**
     * Returns the violation log widget as ObjectModeBean.
     */
    @POST("mobileservice?method=getViolationLogWidgetData")
    suspend fun getViolationLogWidgetData(@Body jsonPayload: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * vehicle_id and company_id are Ints, and the rest are nullable and dropped when null. The
     * reply is one RentDetailItem, the type getRentDetail also returns.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentDetailReport")
    fun getVehicleOnRentDetailReport(
       @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String?,
        @Field("to_date_time") toDate: String?,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<RentDetailItem>>

    /**
     * Longer overload that adds fromtime and totime as Longs and makes videotype nullable. Both
     * overloads post to setStreamingStatus. setStreamingStatusWithMedia reaches it too, but with
     * an Int time, no UserId and a bare JsonObject reply.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatus(
        @Field("vehicleid") vehicleId: Int,
        @Field("videotype") videoType: String?,
        @Field("fromtime") fromTime: Long,
        @Field("totime") toTime: Long,
        @Field("channelid") channelId: String?,
        @Field("ip_device_media_service") ipDeviceMediaService: String?,
        @Field("device_type") deviceType: String?,
        @Field("imeino") imeiNo: Long,
        @Field("UserId") userId: Int
    ): Observable<ApiResponse<JsonObject>>

    /**
     * PoiTypeId is an Int, and nullable Strings are left out when null. getPoiDetailSummary
     * fetches the detail rows for one vehicle and POI.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOISummaryData")
    suspend fun getTrakzeePOISummaryData(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String?,
        @Field("ToDate") toDate: String?,
        @Field("VehicleId") vehicleId: String?,
        @Field("PoiTypeId") poiTypeId: Int,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("ScreenId") screenId: String?,
        @Field("ScreenType") screenType: String?,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<POISummaryItem>>


    /**
     * The payload list may be null. getAnalogDataDetailReport asks for one vehicle and one
     * ai_port_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAnalogDataSummaryReport")
    suspend fun getAnalogDataSummaryReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataSummaryItem>?>

    /**
     * Multipart save. Int, Long and Double parts are serialized by the registered converter, and
     * text parts arrive as RequestBody. image_name, path and file are nullable, and Retrofit
     * leaves out a null part, so a call without a file sends none of the three. The reply is an
     * ExpenseOverViewItem.
     */
    @Multipart
    @POST("mobileservice?method=expense")
    suspend fun saveExpense(
        @Part("user_id") user_id: Int,
        @Part("project_id") project_id: Int,
        @Part("mode") mode: Int,
        @Part("company_id") company_id: RequestBody,
        @Part("branch_id") branch_id: RequestBody,
        @Part("vehicle_id") vehicle_id: RequestBody,
        @Part("category_id") category_id: Int,
        @Part("type_id") type_id: Int,
        @Part("sub_type_id") sub_type_id: Int,
        @Part("sub_type_name") sub_type_name: RequestBody,
        @Part("amount") amount: Double,
        @Part("description") description: RequestBody,
        @Part("from_date") from_date: Long,
        @Part("to_date") to_date: Long,
        @Part("engine_hour") engine_hour: Int,
        @Part("odometer") odometer: Double,
        @Part("filled_liter") filled_liter: Double,
        @Part("expense_id") expense_id: Int,
        @Part("reference_no") reference_no: RequestBody,
        @Part("fuel_source_id") fuel_source_id: Int,
        @Part("fuel_source_name") fuel_source_name: RequestBody,
        @Part("fuel_type_id") fuel_type_id: Int,
        @Part("location") location: RequestBody,
        @Part("image_name") image_name: RequestBody?,
        @Part("path") path: RequestBody?,
        @Part file: MultipartBody.Part?,
    ): ApiResponse<ExpenseOverViewItem>

    /**
     * Sends only UserId; the reply payload is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobiGpsImeiNo")
    suspend fun getMobiGpsImeiNo(
        @Field("UserId") userId: Int
    ): ApiResponse<JsonObject>

 /**
  * Returns the data frequency widget as ObjectModeBean.
  */
 @POST("mobileservice?method=getDataFrequencyWidgetData")
    suspend fun getDataFrequencyWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ObjectModeBean>
  /**
   * Returns SingleVehicleOptionItem. getTrackingWidgets and getVehicleTooltip read TooltipBean
   * from other server methods.
   */
  @POST("mobileservice?method=getTooltipOptions")
    suspend fun getTooltipOptions(
        @Body jsonPayload: JsonObject
    ): ApiResponse<SingleVehicleOptionItem>

    /**
     * CompanyId may be null and is then left out, while BranchId is required. Rows are
     * VehicleItems, the type getVehicleByMaintenance also reads.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleData")
    fun getVehicleData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") CompanyIdList: String?,
        @Field("BranchId") branchId: String
    ): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Returns FilterItem rows, the type getUserCompanies and getTireModelData also use.
     */
    @POST("mobileservice?method=getUserBranch")
    suspend fun getUserBranch(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ArrayList<FilterItem>>

 /**
  * Observable write whose reply payload is a JsonObject.
  */
 @POST("mobileservice?method=addEditMaintenance")
    fun addEditMaintenance(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>


  /**
   * JSON-body form of the getDriverData server method. getDriverList posts to the same method with
   * form fields user_id, company_id and branch_id and reads DriverItem instead of
   * DriverFilterItem.
   */
  @POST("mobileservice?method=getDriverData")
    suspend fun getDriverData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<DriverFilterItem>

    /**
     * The billing amount comes back inside an untyped JsonObject payload.
     */
    @POST("mobileservice?method=getBillingAmount")
     suspend fun getBillingAmount(
        @Body jsonPayload: JsonObject
    ): ApiResponse<JsonObject>

  /**
   * Returns the fleet battery status as WidgetBean.
   */
  @POST("mobileservice?method=getFleetBatteryStatus")
    suspend fun getFleetBatteryStatus(@Body jsonPayload: JsonObject): ApiResponse<WidgetBean>

    /**
     * Adds or edits a geofence through form fields, all Strings. Action and SubAction are left out
     * when null. The Single's payload is typed Any.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addNewGeofenceData")
    fun addNewGeofenceData(
        @Field("UserId") userId: Int,
        @Field("GeofenceName") geofenceName: String,
        @Field("Description") description: String,
        @Field("Tolerance") tolerance: String,
        @Field("GeofencePoint") geofencePoint: String,
        @Field("GeofenceType") geofenceType: String,
        @Field("Region") region: String,
        @Field("GeofenceID") geofenceId: String,
        @Field("CompanyId") companyId: String,
        @Field("Mode") mode: String,
        @Field("geofence_color_code") geofenceColorCode: String,
        @Field("Action") action: String?,
        @Field("SubAction") subAction: String?,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("geofence_category_id") geofenceCategoryId: String
    ): Single<ApiResponse<Any>>

    /**
     * Both the list and its items may be null, so callers must filter before use.
     */
    @POST("mobileservice?method=getExpireVehicleData")
    suspend fun getExpireVehicleData(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<ExpireVehicleItem?>?>

  /**
   * Returns JobFilterItem rows for the caller's JSON body.
   */
  @POST("mobileservice?method=getTrakzeeJobList")
    suspend fun getTrakzeeJobList(@Body body: JsonObject): ApiResponse<ArrayList<JobFilterItem>>

    /**
     * updateVehicleKycData writes the data this reads. Both identify the vehicle with user_id,
     * ProjectId and vehicle_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleKycData")
    fun getVehicleKycData(
        @Field("user_id") userId: Int,
        @Field("ProjectId") projectId: Int,
        @Field("vehicle_id") vehicleId: Int,
    ): Observable<ApiResponse<KYCDetailItem>>

    /**
     * The reply type is ReportResponse, a wrapper apart from ApiResponse and ApiListResponse, so
     * parsing follows that class.
     */
    @POST("mobileservice?method=getEVParameterReport")
    suspend fun getEVParameterReport(
        @Body jsonPayload: JsonObject
    ): ReportResponse<ArrayList<EVParameterSummaryItem>>

    /**
     * Returns ObjectModeBean, as getApplicationUsageWidgetData does.
     */
    @POST("mobileservice?method=getWebVsMobileUsersWidgetData")
    suspend fun getWebVsMobileUsersWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ObjectModeBean>

 /**
  * Multipart with only the data part and no file, and reads a typed AnnouncementOverViewItem list.
  * setAnnouncementData adds a file part and reads Any.
  */
 @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData2(@Part("data") data: RequestBody): ApiResponse<ArrayList<AnnouncementOverViewItem>>

  /**
   * Returns PaymentHistoryItem rows for the caller's JSON filter.
   */
  @POST("mobileservice?method=getPaymentDetailReport")
    suspend fun getPaymentDetailReport(@Body body: JsonObject): ApiResponse<ArrayList<PaymentHistoryItem>>

 /**
  * Reads TooltipBean, the type getVehicleTooltip also returns from a different server method.
  */
 @POST("mobileservice?method=getTrackingWidgets")
    suspend fun getTrackingWidgets(@Body body: JsonObject): ApiResponse<TooltipBean>

    /**
     * Sends a single Int vehicle_id, and the payload list may be null. getZallaVioSummaryReport
     * sends vehicle_id as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getZallaVioDetailReport")
    suspend fun getZallaVioDetailReport(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicelId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<ZallaVioDetailItem>?>

    /**
     * Returns MaintenanceHistoryItem rows. getMaintenanceHistoryDetail reads the detail rows.
     */
    @POST("mobileservice?method=getMaintenanceHistory")
    suspend fun getMaintenanceHistory(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryItem>>


  /**
   * Pairs with getDriverWithMoreAlertsWidgetData; both return WidgetBean.
   */
  @POST("mobileservice?method=getVehicleWithMoreAlertsWidgetData")
    suspend fun getVehicleWithMoreAlertsWidgetData(@Body jsonPayload: JsonObject): ApiResponse<WidgetBean>

 /**
  * Returns one JobDetailItem for the caller's JSON body.
  */
 @POST("mobileservice?method=getSWMLiveTrackingJobData")
    suspend fun getSWMLiveTrackingJobData(@Body body: JsonObject): ApiResponse<JobDetailItem>

    /**
     * company_id, branch_id and RagScoreConsiderFor are Strings passed through as given. The
     * payload list may be null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRagScoreReport")
    suspend fun getRagScoreReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("company_id") companyIdList: String,
        @Field("branch_id") branchIdList: String,
        @Field("RagScoreConsiderFor") RagScoreConsiderFor: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<RagScoreItem>?>

    /**
     * The payload is a nullable JsonObject, so a reply without data is valid.
     */
    @POST("mobileservice?method=deleteUserData")
    suspend fun deleteUserData(@Body body: JsonObject): ApiResponse<JsonObject?>

   /**
    * Same server method as getUserCompanies, but parsed into DefaultItem rows instead of
    * FilterItem, so both models have to fit the one reply.
    */
   @POST("mobileservice?method=getUserCompany")
     suspend fun getUserCompany(
        @Body jsonPayload: JsonObject
    ): ApiResponse<ArrayList<DefaultItem>>

 /**
  * Same server method as getBatteryTemperatureReport, but parsed into BatteryGraphModel rows
  * instead of BatteryTemperatureDetailItem.
  */
 @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport3(@Body body: JsonObject): ApiResponse<ArrayList<BatteryGraphModel>>

  /**
   * Uses the CompanyId key where several calls use company_id. EntityId is a String, and the
   * payload list may be null.
   */
  @FormUrlEncoded
    @POST("mobileservice?method=getPOISummary")
    suspend fun getPoiSummary(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyIdList: String,
        @Field("branch_id") branchIdList: String,
        @Field("PoiType") poiType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
    ): ApiResponse<ArrayList<POIItem>?>

 /**
  * Returns WidgetBean, as getZoneOverSpeedWidgetData does.
  */
 @POST("mobileservice?method=getOverSpeedWidgetData")
    suspend fun getOverSpeedWidgetData(
        @Body jsonPayload: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Uses camelCase keys and a String vehicleId. getTravelDetailSummary asks for one Int
     * vehicleId and reads TravelDetailWithGraphItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelSummary")
    suspend fun getTravelSummary(@Field("userId") userId: Int,
                            @Field("fromDate") fromDate: String,
                            @Field("toDate") toDate: String,
                            @Field("vehicleId") vehicleId: String,
                            @Field("Action") action: String,
                            @Field("SubAction") subAction: String,
                            @Field("ScreenId") screenId: String,
                            @Field("ScreenType") screenType: String,
                            @Field("EntityId") entityId: Int): ApiResponse<ArrayList<TravelAndStopSummaryItem>>

    /**
     * Summary counterpart of getStopPageDetailSummary, with vehicleId as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getStopPageSummary")
    suspend fun getStopPageSummary(@Field("userId") userId: Int,
                              @Field("fromDate") fromDate: String,
                              @Field("toDate") toDate: String,
                              @Field("vehicleId") vehicleId: String,
                              @Field("Action") action: String,
                              @Field("SubAction") subAction: String,
                              @Field("ScreenId") screenId: String,
                              @Field("ScreenType") screenType: String,
                              @Field("EntityId") entityId: Int): ApiResponse<ArrayList<StopSummaryItem>>

    /**
     * Reads VehicleHaltAreaWidgetBean rather than WidgetBean.
     */
    @POST("mobileservice?method=getSWMVehicleHaltArea")
    suspend fun getSwmVehicleHaltArea(@Body body: JsonObject): ApiResponse<VehicleHaltAreaWidgetBean>

    /**
     * The JSON body is built by the caller as JsonObject. The request shape lives there, not in this
     * signature.
     */
    @POST("mobileservice?method=getSWMCheckpointStatus")
    suspend fun getSwmCheckpointStatus(@Body body: JsonObject): ApiResponse<ArrayList<TodaysJobDetailItem>>

    /**
     * Detail rows as ObjectDetailItem, matching the summary from getSWMVehicleJobSummary.
     */
    @POST("mobileservice?method=getSWMVehicleJobDetailSummary")
    suspend fun getSwmVehicleJobDetailSummary(@Body body: JsonObject): ApiResponse<ArrayList<ObjectDetailItem>>

    /**
     * Returns DayWiseWorkHourItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getDaywiseWorkHourReport")
    suspend fun getDaywiseWorkHourReport(@Body body: JsonObject): ApiResponse<ArrayList<DayWiseWorkHourItem>>

    /**
     * Returns WidgetBean; getBatteryHealth below reads the same type from another method.
     */
    @POST("mobileservice?method=getFaultyBattery")
    suspend fun getFaultyBattery(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns the battery health widget as WidgetBean.
     */
    @POST("mobileservice?method=getBatteryHealth")
    suspend fun getBatteryHealth(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns WidgetBean; getStayInZoneWidget reads the same type from another method.
     */
    @POST("mobileservice?method=getStayAwayZoneWidgetData")
    suspend fun getStayAwayZoneWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns the load in transit widget as WidgetBean.
     */
    @POST("mobileservice?method=getLoadInTransitWidgetData")
    suspend fun getLoadInTransitWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns the fuel and distance widget as WidgetBean.
     */
    @POST("mobileservice?method=getFuelVsDistanceWidgetData")
    suspend fun getFuelVsDistanceWidgetData(@Body body: JsonObject): ApiResponse<WidgetBean>

    /**
     * One of three RPM calls, with getRpmSummaryReport and getRpmStatusReport. Each reads its own
     * row type.
     */
    @POST("mobileservice?method=getRPMDetailSummaryReport")
    suspend fun getRpmDetailSummaryReport(@Body body: JsonObject): ApiResponse<ArrayList<RPMDetailSummaryItem>>

    /**
     * Returns ObjectModeBean, like getEmailLogWidgetData.
     */
    @POST("mobileservice?method=getSMSLogWidgetData")
    suspend fun getSmsLogWidgetData(@Body body: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Read through ApiListResponse. getTrakzeeJobCheckPointStatusReport reads the checkpoint rows
     * in the same wrapper.
     */
    @POST("mobileservice?method=getTrakzeeJobStatusSummaryReport")
    suspend fun getTrakzeeJobStatusSummaryReport(@Body body: JsonObject): ApiListResponse<ArrayList<TodaysJobSummaryItem>>

    /**
     * This call and getSmartWasteTodayJobMostAlert both parse into JobWithMostMissedPointsItem.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMissedPoint")
    suspend fun getSmartWasteTodayJobMissedPoint(@Body body: JsonObject): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * Reads the same JobWithMostMissedPointsItem as the missed-point call above.
     */
    @POST("mobileservice?method=getSmartWasteTodayJobMostAlert")
    suspend fun getSmartWasteTodayJobMostAlert(@Body body: JsonObject): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * The server method string is expenseReport, with no get prefix. Rows are ExpenseSummaryItem.
     */
    @POST("mobileservice?method=expenseReport")
    suspend fun getExpenseReport(@Body body: JsonObject): ApiResponse<ArrayList<ExpenseSummaryItem>>

    /**
     * Returns ReminderTypeItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getMiniReminderType")
    suspend fun getMiniReminderType(@Body body: JsonObject): ApiResponse<ArrayList<ReminderTypeItem>>

    /**
     * Returns ReminderOverviewItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getMiniReminder")
    suspend fun getMiniReminder(@Body body: JsonObject): ApiResponse<ArrayList<ReminderOverviewItem>>

    /**
     * Sends the announcement as multipart: a "data" part plus a file part.
     */
    @Multipart
    @POST("mobileservice?method=setAnnouncementData")
    suspend fun setAnnouncementData(@Part("data") jsonString: RequestBody,
                               @Part bitmap: MultipartBody.Part): ApiResponse<Any>

    /**
     * Not a suspend call. It returns Observable directly, so no Continuation parameter appears, and the
     * declared return type decides how Retrofit adapts the call.
     */
    @POST("mobileservice?method=getMaintenanceMode")
    fun getMaintenanceMode(@Body body: JsonObject): Observable<ApiResponse<ArrayList<MaintenanceModeItem>>>

    /**
     * device_type_id is a String here, while getDeviceBasedVehicle and getDeviceCommand send it as
     * an Int. Rows are ScheduleCommandItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getOverviewData")
    fun getOverviewData(@Field("user_id") userId: Int,
                            @Field("company_id") companyId: String,
                            @Field("device_type_id") deviceType: String,
                            @Field("Action") action: String,
                            @Field("SubAction") subAction: String,
                            @Field("ScreenId") screenId: String,
                            @Field("ScreenType") screenType: String,
                            @Field("EntityId") entityId: Int): Observable<ApiResponse<ArrayList<ScheduleCommandItem>>>

    /**
     * Takes schedule_command_id as an Int plus a date range, with none of the Action and Screen
     * fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getScheduleHistoryData")
    fun getScheduleHistoryData(@Field("user_id") userId: Int,
                                      @Field("schedule_command_id") scheduleCommandId: Int,
                                      @Field("from_date") fromDate: String,
                                      @Field("to_date") toDate: String): Observable<ApiResponse<ArrayList<ScheduleCommandHistoryItem>>>

    /**
     * Read through ApiListResponse as SendCommandSummaryItem rows.
     */
    @POST("mobileservice?method=getSendCommandData")
    suspend fun getSendCommandData(@Body body: JsonObject): ApiListResponse<ArrayList<SendCommandSummaryItem>>

    /**
     * Posts to addPOIData with only Mode, PoiId and the Action and Screen fields. addPoiDetails
     * posts to the same method and adds company, type, name, coordinates and tolerance. Both
     * return a Single with an Any payload.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoiData(@Field("Mode") mode: String,
                                        @Field("PoiId") poiId: String,
                                        @Field("EntityId") entityId: String,
                                        @Field("Action") action: String,
                                        @Field("ScreenId") screenId: String,
                                        @Field("ScreenType") screenType: String,
                                        @Field("SubAction") subAction: String): Single<ApiResponse<Any>>

    /**
     * Latitude and Longitude are Strings, so the server receives the coordinates exactly as the
     * caller formatted them.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addPOIData")
    fun addPoiDetails(@Field("CompanyId") companyId: String,
                                           @Field("PoiTypeId") poiTypeId: String,
                                           @Field("PlaceName") placeName: String,
                                           @Field("Description") description: String,
                                           @Field("Latitude") latitude: String,
                                           @Field("Longitude") longitude: String,
                                           @Field("Tolerance") tolerance: String,
                                           @Field("Mode") mode: String,
                                           @Field("PoiId") poiId: String,
                                           @Field("Action") action: String,
                                           @Field("EntityId") entityId: String,
                                           @Field("ScreenId") screenId: String,
                                           @Field("ScreenType") screenType: String,
                                           @Field("SubAction") subAction: String): Single<ApiResponse<Any>>

    /**
     * Categories are parsed as PoiFindNearByItem.
     */
    @POST("mobileservice?method=getPOICategory")
    fun getPoiCategory(@Body body: JsonObject): Observable<ApiResponse<ArrayList<PoiFindNearByItem>>>

    /**
     * The response payload is JsonObject itself rather than a model class, so the caller reads fields out
     * of it.
     */
    @POST("mobileservice?method=isVehicleInMaintenance")
    fun isVehicleInMaintenance(@Body body: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * The body parameter is named jsonString, but it is sent as JsonObject through the body converter,
     * not as a raw string.
     */
    @POST("mobileservice?method=setParking")
    fun setParking(@Body jsonString: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * Same request and reply as getResellers2.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getResellers")
    suspend fun getResellers(@Field("UserId") userId: Int,
                        @Field("AdminId") adminId: String): ApiResponse<ArrayList<ResellerItem>>

    /**
     * EntityId is a nullable Int, and the field is left out when it is null. fcm_key is sent
     * alongside UserId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getParkingMapObjectData")
    fun getParkingMapObjectData(
            @Field("UserId") userId: Int,
            @Field("fcm_key") fcmKey: String,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int?): Observable<ApiResponse<ArrayList<ParkingObjectBean>>>

    /** Plain GET on a full URL given by the caller. */
    @GET
    fun fetchByUrl(@Url uri: String): Observable<JsonObject>

    /**
     * Overloaded with a longer getChargesOfRent that adds invoice, time and payment fields and
     * sends duration as a String instead of an Int. calculate_for_invoice goes out as the
     * Boolean's text form.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(@Field("UserId") userId: Int,
                                @Field("vehicle_id") vehicleId: String,
                                @Field("type") type: String,
                                @Field("calculate_for_invoice") calculateForInvoice: Boolean,
                               @Field("duration") duration: Int): Observable<ApiResponse<VehicleRentItem>>

    /**
     * Times are Longs sent as decimal text, and advance_tracking is a String. getTripWisePlayback
     * sends the same request.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getReplay(@Field("user_id") userId: Int,
                                  @Field("vehicle_id") vehicleId: Int,
                                  @Field("project_id") projectId: Int,
                                  @Field("from_date_time") fromDateTime: Long,
                                  @Field("to_date_time") toDateTime: Long,
                                  @Field("advance_tracking") advanceTracking: String): Observable<ApiResponse<TripWisePlaybackItem>>

    /**
     * The server method string starts with a capital L. getVorDashboardAndVehicleData posts to it
     * too, but passes an Int in SubAction.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun getLiveTrackingOnVehicleOnRent(
            @Field("UserId") userId: Int,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: String): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /**
     * request_id is an Int, and the reply payload is a JsonObject.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVideoHistoryFileList")
    fun getVideoHistoryFileList(@Field("request_id") requestId: Int,
                                       @Field("UserId") userId: Int): Observable<ApiResponse<JsonObject>>

    /**
     * Returns a retrofit2 Call of PlaybackData with no ApiResponse wrapper. The caller must
     * execute or enqueue it, and a Call runs only once unless cloned.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlayBackDataFlion")
    fun getPlayBackDataFlion(@Field("UserId") userId: Int,@Field("vehicleId") vehicleId: Int,@Field("fromDate") fromDate: String,@Field("toDate") toDate: String): Call<PlaybackData>

    /**
     * The server method string is getSpeedvsDistanceReport, with a lowercase v. The Kotlin
     * parameter vehId is sent as VehicleId.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSpeedvsDistanceReport")
    suspend fun getSpeedVsDistanceReport(@Field("UserId") userId: Int,
                              @Field("FromDate") fromDate: String,
                              @Field("ToDate") toDate: String,
                              @Field("VehicleId") vehId: String,
                              @Field("Action") action: String,
                              @Field("SubAction") subAction: String,
                                    @Field("ScreenId") screenId: String,
                                    @Field("ScreenType") screenType: String,
                                    @Field("EntityId") entityId: Int): ApiResponse<ArrayList<SpeedVsDistanceItem>>

    /**
     * Sends company_id and location_id only, with no user id. Rows are SubAccountModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubUser")
    suspend fun getSubUser(@Field("company_id") companyId: String,
                      @Field("location_id") locationId: String): ApiResponse<ArrayList<SubAccountModel>>

    /**
     * Shares the PascalCase date keys of getSpeedVsDistanceReport but returns Observable instead of
     * suspending.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageSummaryReport")
    fun getFuelUsageSummaryReport(@Field("UserId") userId: Int,
                                      @Field("FromDate") fromDate: String,
                                      @Field("ToDate") toDate: String,
                                      @Field("VehicleId") vehId: String,
                                      @Field("Action") action: String,
                                      @Field("SubAction") subAction: String,
                                      @Field("ScreenId") screenId: String,
                                      @Field("ScreenType") screenType: String,
                                      @Field("EntityId") entityId: Int): Observable<ApiResponse<ArrayList<FuelUsageSummaryItem>>>

    /**
     * Same keys as getFuelUsageSummaryReport, but a different server method and FuelStatusItem
     * rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelStatusReport")
    fun getFuelStatusReport(@Field("UserId") userId: Int,
                                      @Field("FromDate") fromDate: String,
                                      @Field("ToDate") toDate: String,
                                      @Field("VehicleId") vehId: String,
                                      @Field("Action") action: String,
                                      @Field("SubAction") subAction: String,
                                     @Field("ScreenId") screenId: String,
                                     @Field("ScreenType") screenType: String,
                                     @Field("EntityId") entityId: Int): Observable<ApiResponse<ArrayList<FuelStatusItem>>>

    /**
     * Returns one FuelSensorDropDownItem for the caller's JSON body.
     */
    @POST("mobileservice?method=getSensorDetailData")
    suspend fun getSensorDetailData(@Body body: JsonObject): ApiResponse<FuelSensorDropDownItem>

    /**
     * Returns one FuelDrainGraphModel rather than a list.
     */
    @POST("mobileservice?method=getFuelLevelChartData")
    suspend fun getFuelLevelChartData(@Body body: JsonObject): ApiResponse<FuelDrainGraphModel>

    /**
     * Observable call with snake_case keys and a String vehicle_id. getFuelEventDetailData posts
     * to a different method with language_code instead of the Screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailReport")
    fun getFuelEventDetailReport(@Field("user_id") userId: Int,
                                            @Field("vehicle_id") vehicleId: String,
                                            @Field("from_date") fromDate: String,
                                            @Field("to_date") toDate: String,
                                            @Field("Action") action: String,
                                            @Field("ScreenId") screenId: String,
                                            @Field("ScreenType") screenType: String,
                                            @Field("SubAction") subAction: String,
                                            @Field("EntityId") entityId: Int): Observable<ApiResponse<ArrayList<FuelEventDetailItem>>>

    /**
     * Takes a single Int vehicle_id, while getSmsMailSummaryReport sends vehicle_id as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsEmailDetailReport")
    suspend fun getSmsEmailDetailReport(@Field("user_id") userId: Int,
                          @Field("vehicle_id") vehicleId: Int,
                          @Field("from_date") fromDate: String,
                          @Field("to_date") toDate: String,
                          @Field("Action") action: String,
                          @Field("SubAction") subAction: String,
                          @Field("ScreenId") screenId: String,
                          @Field("ScreenType") screenType: String,
                          @Field("EntityId") entityId: Int): ApiResponse<ArrayList<SMSEmailDetailModel>>

    /**
     * Summary rows as SMSEmailSummayModel. The server method string uses Mail, and the detail call
     * uses Email.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSmsMailSummaryReport")
    suspend fun getSmsMailSummaryReport(@Field("user_id") userId: Int,
                                 @Field("from_date") fromDate: String,
                                 @Field("to_date") toDate: String,
                                 @Field("vehicle_id") vehicle_id: String,
                                 @Field("Action") action: String,
                                 @Field("SubAction") subAction: String,
                                 @Field("ScreenId") screenId: String,
                                 @Field("ScreenType") screenType: String,
                                 @Field("EntityId") entityId: Int): ApiResponse<ArrayList<SMSEmailSummayModel>>

    /**
     * Summary rows as ViolationSummaryItem. getElockViolationDetail reads the details.
     */
    @POST("mobileservice?method=getElockViolationSummary")
    suspend fun getElockViolationSummary(@Body body: JsonObject): ApiResponse<ArrayList<ViolationSummaryItem>>

    /**
     * Suspend form of checkInventoryIMEIAvailability, with the same keys and SignUpItem payload.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=checkInventoryIMEIAvailability")
    suspend fun checkInventoryImeiAvailability(@Field("imei_no") imeiNo: Long,
                                            @Field("subreseller_id") subresellerId: String): ApiResponse<SignUpItem>

    /**
     * Summary with a String vehicle_id. getZallaVioDetailReport asks for one Int vehicle_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getZallaVioSummaryReport")
    suspend fun getZallaVioSummaryReport(@Field("user_id") userId: Int,
                              @Field("from_date") fromDate: String,
                              @Field("to_date") toDate: String,
                              @Field("vehicle_id") vehicle_id: String,
                              @Field("Action") action: String,
                              @Field("SubAction") subAction: String,
                              @Field("ScreenId") screenId: String,
                              @Field("ScreenType") screenType: String,
                              @Field("EntityId") entityId: Int): ApiResponse<ArrayList<ZallaVioSummaryItem>>

    /**
     * Adds redirect_screen_id and call_from to the usual fields. The reply is one
     * AlternateVoltageDetailModel, while getEngineTemperatureReport reads
     * EngineTemperatureDetailModel from another method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureDetailReport")
    fun getEngineTemperatureDetailReport(@Field("user_id") userId: Int,
                                                @Field("from_date") fromDate: String,
                                                @Field("to_date") toDate: String,
                                                @Field("vehicle_id") vehicle_id: String,
                                                @Field("redirect_screen_id") redirectScreenId: String,
                                                @Field("call_from") callFrom: String,
                                                @Field("Action") action: String,
                                                @Field("SubAction") subAction: String,
                                                @Field("ScreenId") screenId: String,
                                                @Field("ScreenType") screenType: String,
                                                @Field("EntityId") entityId: Int): Observable<ApiResponse<AlternateVoltageDetailModel>>

    /**
     * Uses camelCase userId and vehicleId with an Int vehicle. getInactiveSummary sends vehicleId
     * as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveDetailData")
    suspend fun getInactiveDetailData(@Field("userId") userId: Int,
                              @Field("vehicleId") vehicle_id: Int,
                              @Field("fromDate") fromDate: String,
                              @Field("toDate") toDate: String,
                              @Field("Action") action: String,
                              @Field("ScreenId") screenId: String,
                              @Field("ScreenType") screenType: String,
                              @Field("SubAction") subAction: String,
                              @Field("EntityId") entityId: Int): ApiResponse<ArrayList<InactiveDetailItem>>

    /**
     * Returns one ElockBatteryStatusBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getElockBatteryStatus")
    suspend fun getElockBatteryStatus(@Body body: JsonObject): ApiResponse<ElockBatteryStatusBean>

    /**
     * Rows are TripEVDetailItem.
     */
    @POST("mobileservice?method=getBatteryTripReport")
    suspend fun getBatteryTripReport(@Body body: JsonObject): ApiResponse<ArrayList<TripEVDetailItem>>

    /**
     * Returns ElockStatusItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getElockStatusSummary")
    suspend fun getElockStatusSummary(@Body body: JsonObject): ApiResponse<ArrayList<ElockStatusItem>>

    /**
     * Detail rows. getPointOfInterestSummary reads the matching AddressWiseItem summary.
     */
    @POST("mobileservice?method=getAddressWiseDetail")
    suspend fun getAddressWiseDetail(@Body body: JsonObject): ApiResponse<ArrayList<AddressWiseDetailItem>>

    /**
     * The server method string is getVehicleOnRentOverViewReport, with a capital V in View. The
     * reply is one VehicleOnRentOverview.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleOnRentOverViewReport")
    fun getVehicleOnRentOverviewReport(@Field("user_id") userId: Int,
                                      @Field("from_date_time") fromDate: String,
                                      @Field("to_date_time") toDate: String,
                                      @Field("company_id") companyId: String,
                                      @Field("Action") action: String,
                                      @Field("ScreenId") screenId: String,
                                      @Field("ScreenType") screenType: String,
                                      @Field("SubAction") subAction: String,
                                      @Field("EntityId") entityId: Int): Observable<ApiResponse<VehicleOnRentOverview>>

    /** Job status fetched from a full URL given by the caller. */
    @GET
    suspend fun getJobStatusSummaryReport(@Url url: String): ApiResponse<JobStatusItem>

    /**
     * The absolute URL sends this call to an external geocoding host instead of the base URL. The
     * reply is parsed directly into SearchedPlaceCoordinatesBean with no ApiResponse wrapper, so
     * the converter has to read that service's JSON shape.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    suspend fun findAddressCoordinates(@Query("magicKey") magicKey: String, @Query("text") text: String,
            @Query("outFields") outFields: String, @Query("f") format: String): SearchedPlaceCoordinatesBean

    /**
     * Relative path json with origin, destination, sensor, mode, alternatives and key as query
     * values, so key travels in the query string. The reply is parsed straight into WayPointItem.
     */
    @GET("json")
    fun getRouteDirections(@Query("origin") origin: String,
            @Query("destination") destination: String, @Query("sensor") sensor: String, @Query("mode") mode: String,
            @Query("alternatives") alter: String, @Query("key") key: String): Observable<WayPointItem>

    /**
     * Multipart invoice save. UserId, duration and company_id are Ints and charges and
     * initial_payment are Doubles, all serialized by the converter. The Kotlin names duration,
     * durationValue and rent map to the type, duration and charges parts. The file part is
     * required.
     */
    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    fun saveRentInvoice(@Part("UserId") UserId: Int,
            @Part file: MultipartBody.Part, @Part("Name") Name: RequestBody, @Part("email") email: RequestBody,
            @Part("contact_no") contact_no: RequestBody, @Part("address") address: RequestBody,
            @Part("type") duration: RequestBody, @Part("duration") durationValue: Int, @Part("charges") rent: Double,
            @Part("initial_payment") initialPayment: Double, @Part("Id_proof") Id_proof: RequestBody,
            @Part("vehicle_id") VehicleId: RequestBody, @Part("company_id") company_id: Int,
            @Part("out_side_geofence_vehicle_id") Out_Side_Geofence_VehicleId: RequestBody): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * Summary rows as GeofenceVisitSummeryItem. getVehicleGeofenceDetail reads the detail rows.
     */
    @POST("mobileservice?method=getVehicleGeofenceSummary")
    suspend fun getVehicleGeofenceSummary(@Body request: JsonObject): ApiResponse<ArrayList<GeofenceVisitSummeryItem>>

    /**
     * Returns JobDetailSummaryItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getSWMJobDetailSummary")
    suspend fun getSwmJobDetailSummary(@Body request: JsonObject): ApiResponse<ArrayList<JobDetailSummaryItem>>

    /**
     * Returns TodaysJobWasteSummaryItem rows.
     */
    @POST("mobileservice?method=getSWMTodayJobSummary")
    suspend fun getSwmTodayJobSummary(@Body request: JsonObject): ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>

    /**
     * Detail rows. getEfficiencySummary reads the summary as EfficiencySummaryItem.
     */
    @POST("mobileservice?method=getEfficiencyDetailReport")
    suspend fun getEfficiencyDetailReport(@Body request: JsonObject): ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>

    /**
     * Detail rows. getFuelEconomySummary reads the matching summary.
     */
    @POST("mobileservice?method=getFuelEconomyDetail")
    suspend fun getFuelEconomyDetail(@Body request: JsonObject): ApiResponse<ArrayList<FuelEconomyDetailsItem>>

    /**
     * Same keys and TripListItem rows as the suspend getTripDetail; only the server method
     * differs.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    suspend fun getFuelTripDetail(@Field("UserId") userId: Int, @Field("vehicle_id") vehicleId: Int,
            @Field("fromDate") fromDate: String, @Field("toDate") toDate: String, @Field("Action") action: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String, @Field("EntityId") entityId: Int): ApiResponse<ArrayList<TripListItem>>

    /**
     * Returns RPMStatusItem rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getRPMStatusReport")
    suspend fun getRpmStatusReport(@Body request: JsonObject): ApiResponse<ArrayList<RPMStatusItem>>

    /**
     * PascalCase UserId but camelCase vehicleId, fromDate and toDate, as the keys are written.
     * vehicleId is an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    suspend fun getIdleDetailSummary(@Field("UserId") userId: Int, @Field("vehicleId") vehicleId: Int,
            @Field("fromDate") fromDate: String, @Field("toDate") toDate: String, @Field("Action") action: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String, @Field("EntityId") entityId: Int): ApiResponse<ArrayList<IdleDetailItem>>

    /**
     * Detail rows. getVehicleGeofenceTripSummary reads the summary as BaseLocationTripItem.
     */
    @POST("mobileservice?method=getVehicleGeofenceTripDetail")
    suspend fun getVehicleGeofenceTripDetail(@Body request: JsonObject): ApiResponse<ArrayList<BaseLocationTripDetailItem>>

    /**
     * Summary rows. getFuelAbnormalDetail reads the detail rows.
     */
    @POST("mobileservice?method=getFuelAbnormalSummary")
    suspend fun getFuelAbnormalSummary(@Body request: JsonObject): ApiResponse<ArrayList<FuelAbnormalSummaryItem>>

    /**
     * Returns VehicleItems rows, the type getVehicleData also reads.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    fun getVehicleByMaintenance(@Body request: JsonObject): Observable<ApiResponse<ArrayList<VehicleItems>>>

    /**
     * Detail rows for one daily temperature summary.
     */
    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    suspend fun getTemperatureDailySummaryDetail(@Body request: JsonObject): ApiResponse<ArrayList<TemperatureDailyDetailItem>>

    /**
     * Summary rows as TemperatureDailySummaryItem.
     */
    @POST("mobileservice?method=getTemperatureDailySummary")
    suspend fun getTemperatureDailySummary(@Body request: JsonObject): ApiResponse<ArrayList<TemperatureDailySummaryItem>>

    /**
     * Detail rows read through ApiListResponse.
     */
    @POST("mobileservice?method=getVehicleTirePressureDetail")
    suspend fun getVehicleTirePressureDetail(@Body request: JsonObject): ApiListResponse<ArrayList<TirePressureDetailItem>>

    /**
     * Summary counterpart of getInactiveDetailData, with vehicleId as a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    suspend fun getInactiveSummary(@Field("userId") userId: Int, @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String, @Field("vehicleId") vehicleId: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("EntityId") entityId: Int): ApiResponse<ArrayList<InactiveSummaryItem>>

    /**
     * Read through ApiListResponse. getDigitalPortFuelDailySummary reads daily rows from another
     * method.
     */
    @POST("mobileservice?method=getDigitalPortFuelSummary")
    suspend fun getDigitalPortFuelSummary(@Body request: JsonObject): ApiListResponse<ArrayList<DigitalPortFuelSummaryItem>>

    /**
     * Rows are BatteryTemperatureDetailItem. getBatteryTemperatureReport3 reads the same method as
     * BatteryGraphModel.
     */
    @POST("mobileservice?method=getBatteryTemperatureReport")
    suspend fun getBatteryTemperatureReport(@Body request: JsonObject): ApiResponse<ArrayList<BatteryTemperatureDetailItem>>

    /**
     * getBatteryChargeDischargeHistoryReport2 posts to the same method string but parses detail
     * rows instead of summary rows, so the choice of call decides the model.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport(@Body request: JsonObject): ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>

    /**
     * Returns AcknowledgementHistoryDetailItem rows.
     */
    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    suspend fun getAcknowledgementHistoryDetail(@Body request: JsonObject): ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>

    /**
     * Read through ApiListResponse. getImmobilizeDetail reads the details in the same wrapper.
     */
    @POST("mobileservice?method=getImmobilizeOverview")
    suspend fun getImmobilizeOverview(@Body request: JsonObject): ApiListResponse<ArrayList<ImmobilizeItem>>

    /**
     * Detail rows as ImmobilizeDetailItem in ApiListResponse.
     */
    @POST("mobileservice?method=getImmobilizeDetail")
    suspend fun getImmobilizeDetail(@Body request: JsonObject): ApiListResponse<ArrayList<ImmobilizeDetailItem>>

    /**
     * Returns WorkHourVsFuelMileageItem rows.
     */
    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    suspend fun getWorkHourVsFuelMileage(@Body request: JsonObject): ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>

    /**
     * Form-encoded call to the getDriverData server method. company_id and branch_id are left out
     * when null, and the reply is DriverItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    fun getDriverList(@Field("user_id") user_id: Int,
            @Field("company_id") company_id: String?, @Field("branch_id") branch_id: String?): Observable<ApiResponse<DriverItem>>

    /**
     * getWorkHourPath sends the same request and reads the same PathDataModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun getPathData(@Field("user_id") user_id: Int,
            @Field("vehicle_id") vehicle_id: Int, @Field("from_date") from_date: String,
            @Field("to_date") to_date: String): Observable<ApiResponse<PathDataModel>>

    /**
     * Sends only UserId and returns RenameLabelModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    suspend fun getUserDefinedLabels(@Field("UserId") UserId: Int): ApiResponse<ArrayList<RenameLabelModel>>

    /**
     * screen_id is an Int here, while ScreenId is a String in other calls. language_code goes
     * along with it.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    fun getHelpVideo(@Field("user_id") userId: Int, @Field("project_id") projectId: Int,
            @Field("screen_id") screenId: Int, @Field("language_code") languageCode: String): Observable<ApiResponse<JsonObject>>

    /**
     * Same server method as setStreamingStatus, but it sends an Int time and no UserId, all its
     * Strings are non-null, and it reads a bare JsonObject with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    fun setStreamingStatusWithMedia(@Field("vehicleid") vehicle_id: Int,
            @Field("videotype") videotype: String, @Field("channelid") channelid: String,
            @Field("ip_device_media_service") ip_device_media_service: String,
            @Field("device_type") device_type: String, @Field("time") time: Int, @Field("imeino") imeino: Long): Observable<JsonObject>

    /**
     * date is a String and imeiNo a Long. The reply is one DashCamSnapshotItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    fun getCameraFileList(@Field("userId") userId: Int,
            @Field("date") date: String, @Field("imeiNo") imeiNo: Long, @Field("type") type: String): Observable<ApiResponse<DashCamSnapshotItem>>

    /**
     * Same server method as endTrip, except that location is a non-null String here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun getClassifyTripData(@Field("imei_no") imeiNo: Long,
            @Field("trip_id") tripId: Int, @Field("location") location: String, @Field("user_id") userId: Int,
            @Field("project_id") projectId: Int): Observable<ApiResponse<TripClasiificationDetailItem>>

    /**
     * Retrofit does not care about annotation order. Only the Action and Screen fields are sent.
     */
    @POST("mobileservice?method=getPOISummaryFilterData")
    @FormUrlEncoded
    fun getPoiSummaryFilterData(@Field("ScreenId") ScreenId: String,
            @Field("Action") Action: String, @Field("ScreenType") ScreenType: String,
            @Field("SubAction") SubAction: String, @Field("EntityId") EntityId: Int): Observable<ApiResponse<ArrayList<POITypeBean>>>

    /**
     * Uses PascalCase keys throughout and returns RFIDDataItem rows.
     */
    @POST("mobileservice?method=getRfidDataReport")
    @FormUrlEncoded
    suspend fun getRfidDataReport(@Field("UserId") UserId: Int, @Field("FromDate") FromDate: String,
            @Field("ToDate") ToDate: String, @Field("VehicleId") VehicleId: String, @Field("Action") Action: String,
            @Field("SubAction") SubAction: String, @Field("ScreenId") ScreenId: String,
            @Field("ScreenType") ScreenType: String, @Field("EntityId") EntityId: Int): ApiResponse<ArrayList<RFIDDataItem>>

    /**
     * Returns VehicleItem rows, the type getReportVehicle also reads.
     */
    @POST("mobileservice?method=getUserVehicle")
    suspend fun getUserVehicle(@Body request: JsonObject): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Reads DashboardFleetUsageBean rather than WidgetBean.
     */
    @POST("mobileservice?method=getFleetUsagesWidgetData")
    suspend fun getFleetUsagesWidgetData(@Body request: JsonObject): ApiResponse<DashboardFleetUsageBean>

    /**
     * Uses PascalCase keys. getFuelUsageDetail posts to a different method with an Int CompanyId
     * and a TimeZone field.
     */
    @POST("mobileservice?method=getFuelUsageDetailReport")
    @FormUrlEncoded
    fun getFuelUsageDetailReport(@Field("UserId") UserId: Int,
            @Field("VehicleId") VehicleId: String, @Field("FromDate") FromDate: String,
            @Field("ToDate") ToDate: String, @Field("Action") Action: String, @Field("ScreenId") ScreenId: String,
            @Field("ScreenType") ScreenType: String, @Field("SubAction") SubAction: String,
            @Field("EntityId") EntityId: Int): Observable<ApiResponse<ArrayList<FuelUsageDetailItem>>>

    /**
     * Returns one LoadChartReportItem.
     */
    @POST("mobileservice?method=getLoadChartData")
    suspend fun getLoadChartData(@Body req: JsonObject): ApiResponse<LoadChartReportItem>

    /**
     * Rows are the nested JobFilterModel.Status, while getSwmFilter reads JobFilterModel itself.
     */
    @POST("mobileservice?method=getSWMStatusFilter")
    suspend fun getSwmStatusFilter(@Body request: JsonObject): ApiResponse<ArrayList<JobFilterModel.Status>>

    /**
     * Detail rows through ApiListResponse.
     */
    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    suspend fun getTrakzeeVehicleJobDetailReport(@Body request: JsonObject): ApiListResponse<ArrayList<ObjectJobDetailItem>>

    /**
     * Read through ApiListResponse, while getTrakzeeActualJobDetailReport reads its details
     * through ApiResponse.
     */
    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    suspend fun getTrakzeeActualJobSummaryReport(@Body request: JsonObject): ApiListResponse<ArrayList<JobSummaryItem>>

    /**
     * The server method string is expenseType. Rows are ExpenseCategoryTypeItem.
     */
    @POST("mobileservice?method=expenseType")
    suspend fun getExpenseType(@Body request: JsonObject): ApiResponse<ArrayList<ExpenseCategoryTypeItem>>

    /**
     * Returns the battery temperature widget as WidgetBean.
     */
    @POST("mobileservice?method=getBatteryTemperature")
    suspend fun getBatteryTemperature(@Body request: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns the object mode widget as WidgetBean.
     */
    @POST("mobileservice?method=getObjectModeWidgetData")
    suspend fun getObjectModeWidgetData(@Body request: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns the night driving widget as WidgetBean.
     */
    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    suspend fun getNightDrivingViolationWidgetData(@Body request: JsonObject): ApiResponse<WidgetBean>

    /**
     * getHealthIssues sends the same request and reads the same HealthIssueItem.
     */
    @POST("mobileservice?method=getEngineParameter")
    fun getEngineParameter(@Body req: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    /**
     * Kotlin callers may omit the last three arguments. The defaults ScreenId 2678, ScreenType
     * Overview and EntityId 0 are filled in at the call site, so the request carries them anyway.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    fun getEngineTemperatureSummaryReport(
            @Field("user_id") user_id: Int, @Field("from_date") from_date: String, @Field("to_date") to_date: String,
            @Field("vehicle_id") vehicle_id: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String = "2678",
            @Field("ScreenType") screenType: String = "Overview", @Field("EntityId") entityId: Int = 0): Observable<ApiResponse<ArrayList<EngineTempretureSummaryModel>>>

    /**
     * Rows are AddAnnouncementItem.
     */
    @POST("mobileservice?method=getAnnouncementSubLevelData")
    fun getAnnouncementSubLevelData(@Body request: JsonObject): Observable<ApiResponse<ArrayList<AddAnnouncementItem>>>

    /**
     * Data is one String form field, so the whole object reaches the server as that text.
     * getObjectDetail reads it back as AddEditObjectItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    suspend fun addEditObjectDetail(@Field("UserId") UserId: Int, @Field("Data") Data: String): ApiResponse<JsonObject>

    /**
     * Returns one AddEditObjectItem for the vehicle id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    suspend fun getObjectDetail(@Field("UserId") userId: Int, @Field("VehicleId") vehicleId: Int): ApiResponse<AddEditObjectItem>

    /**
     * Sends a single data String. saveCommandSchedule posts to a different method with the Action
     * and Screen fields.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    fun saveSchedule(@Field("data") data: String): Observable<ApiResponse<Any>>

    /**
     * The parameter individual_company_id is sent under the key company_id.
     */
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    @FormUrlEncoded
    fun getVehicleOnRentSummaryReport(@Field("user_id") user_id: Int,
            @Field("from_date_time") from_date_time: String, @Field("to_date_time") to_date_time: String,
            @Field("company_id") individual_company_id: String, @Field("branch_id") branch_id: String,
            @Field("vehicle_model_id") vehicle_model_id: String, @Field("Action") action: String,
            @Field("ScreenId") ScreenId: String, @Field("ScreenType") ScreenType: String,
            @Field("SubAction") SubAction: String, @Field("EntityId") EntityId: Int): Observable<ApiResponse<RentSummaryItem>>

    /**
     * The parameter named vehicle_id is sent under the key rent_status.
     */
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    @FormUrlEncoded
    fun getVehicleOnRentVehicleStatusReport(@Field("user_id") user_id: Int,
            @Field("company_id") company_id: String, @Field("branch_id") branch_id: String,
            @Field("rent_status") vehicle_id: String, @Field("Action") action: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String, @Field("EntityId") entityId: Int): Observable<ApiResponse<RentStatusItem>>

    /**
     * company_id, branch_id and vehicle_model_id are Ints here, while the summary call sends them
     * as Strings.
     */
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    @FormUrlEncoded
    fun getVehicleOnRentVehicleUtilizationDetailReport(
            @Field("user_id") user_id: Int, @Field("company_id") company_id: Int, @Field("branch_id") branch_id: Int,
            @Field("vehicle_model_id") vehicle_model_id: Int, @Field("from_date_time") from_date_time: String,
            @Field("to_date_time") to_date_time: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("EntityId") entityId: Int): Observable<ApiResponse<VehicleOnRentUtilizationReport>>

    /**
     * Observable write whose reply payload is a JsonObject.
     */
    @POST("mobileservice?method=saveTooltipCustomization")
    fun saveTooltipCustomization(@Body request: JsonObject): Observable<ApiResponse<JsonObject>>

    /**
     * The object key is ObjectId, not VehicleId. Rows are MasterTemperatureSummaryItem.
     */
    @POST("mobileservice?method=getMobileTemperatureSummary")
    @FormUrlEncoded
    fun getMobileTemperatureSummary(
            @Field("UserId") UserId: Int, @Field("FromDate") FromDate: String, @Field("ToDate") ToDate: String,
            @Field("ObjectId") ObjectId: String, @Field("Action") Action: String, @Field("SubAction") SubAction: String,
            @Field("ScreenId") ScreenId: String, @Field("ScreenType") ScreenType: String,
            @Field("EntityId") EntityId: Int): Observable<ApiResponse<ArrayList<MasterTemperatureSummaryItem>>>

    /**
     * Returns TireEventsModel rows.
     */
    @POST("mobileservice?method=getObjectTireEventSummaryReport")
    suspend fun getObjectTireEventSummaryReport(@Body request: JsonObject): ApiResponse<ArrayList<TireEventsModel>>

    /**
     * Rows share FindNearByAddress with getPOIInRange.
     */
    @POST("mobileservice?method=getPOIByCategory")
    fun getPoiByCategory(@Body request: JsonObject): Observable<ApiResponse<ArrayList<FindNearByAddress>>>

    /**
     * Sends gps_device_model_id as a String and reads one StatusOfGPSModel.
     */
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    @FormUrlEncoded
    suspend fun getStatusOfGpsModelCommand(@Field("gps_device_model_id") gps_device_model_id: String): ApiResponse<StatusOfGPSModel>

    /**
     * Sends only user_id and returns AdasEventFilterModel rows.
     */
    @POST("mobileservice?method=getADASEventFilterData")
    @FormUrlEncoded
    fun getAdasEventFilterData(@Field("user_id") user_id: Int): Observable<ApiResponse<ArrayList<AdasEventFilterModel>>>

    // ==================== Authentication ====================

    @FormUrlEncoded
    @POST("mobileservice?method=doLogin")
    suspend fun doLogin(
        @Field("UserName") userName: String,
        @Field("Password") password: String,
        @Field("FCMKEY") fcmKey: String,
        @Field("MobileIMEI") mobileIMEI: String,
        @Field("project_id") projectId: Int,
        @Field("insert_fcm") insertFcm: Boolean,
        @Field("version") version: String,
        @Field("package") packageName: String,
        @Field("devicetype") deviceType: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ListResponse<ArrayList<LoginBean>>

    // ==================== Configuration ====================

    // The service method name is passed as the "method" query parameter
    @POST("mobileservice")
    suspend fun callMethod(@Query("method") method: String, @Body body: JsonObject): ApiResponse<JsonObject>

    /**
     * This returns the Observable wrapper instead of suspending, so it runs only when that wrapper is
     * collected or executed, not when the method is called.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRawData")
    fun getRawData(@Field("language_code") languageCode: String): Observable<ApiResponse<ScheduleCommandRawData>>

    /**
     * Methods that take a JsonObject body send that object as the request body instead of form fields;
     * the caller builds every key the server expects.
     */
    @POST("mobileservice?method=setUserLanguages")
    suspend fun setUserLanguage(@Body data: JsonObject): ApiResponse<JsonObject>

    /**
     * Returns an untyped JsonObject payload.
     */
    @POST("mobileservice?method=validateExpression")
    suspend fun validateExpression(@Body data: JsonObject): ApiResponse<JsonObject>

    /**
     * Saves the caller's JSON body and returns a JsonObject payload.
     */
    @POST("mobileservice?method=saveUserDashboardDateFilter")
    suspend fun saveUserDashboardDateFilter(@Body data: JsonObject): ApiResponse<JsonObject>

    /**
     * The payload is typed Any, so no reply fields are modeled.
     */
    @POST("mobileservice?method=setUserMapType")
    suspend fun setUserMapType(@Body data: JsonObject): ApiResponse<Any>

    /**
     * Returns one PaymentInfo.
     */
    @POST("mobileservice?method=getPaymentInfo")
    suspend fun getPaymentInfo(@Body data: JsonObject): ApiResponse<PaymentInfo>

    // ==================== Alerts ====================

    @POST("mobileservice?method=getAcknowledgementHistory")
    suspend fun getAcknowledgementHistory(@Body data: JsonObject): ApiResponse<ArrayList<AcknowledgementHistoryItem>>

    /**
     * Returns a Single wrapper rather than Observable or a suspend result. The data arrives as an untyped
     * Object and must be interpreted by the caller.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertData")
    fun getAddAlertData(
        @Field("Mode") mode: String,
        @Field("AlarmSpecificationId") alarmSpecificationId: String,
        @Field("UserLoginId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("BranchId") branchId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("AlarmCategoryId") alarmCategoryId: String,
        @Field("GeofenceDataId") geofenceDataId: String,
        @Field("AddressBookId") addressBookId: String,
        @Field("DigitalType") digitalType: String,
        @Field("LimitType") limitType: String,
        @Field("MinLimit") minLimit: String,
        @Field("LimitType2") limitType2: String,
        @Field("MinLimit2") minLimit2: String,
        @Field("consider_break") considerBreak: String,
        @Field("DeviationBasedOn") deviationBasedOn: String,
        @Field("MaxLimit") maxLimit: String,
        @Field("AlertAction") alertAction: String,
        @Field("MobileNo") mobileNo: String,
        @Field("Email") email: String,
        @Field("Alertpertrip") alertPerTrip: String,
        @Field("LimitValue") limitValue: String,
        @Field("SpecificationName") specificationName: String,
        @Field("notification_userId") notificationUserId: String,
        @Field("AlarmContent") alarmContent: String,
        @Field("SubCategoryId") subCategoryId: String,
        @Field("valid_day") validDay: String,
        @Field("valid_start_time") validStartTime: String,
        @Field("valid_end_time") validEndTime: String,
        @Field("alert_generation_on") alertGenerationOn: String,
        @Field("Action") action: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("notification_sound_id") notificationSoundId: String,
        @Field("based_on") basedOn: String,
        @Field("vehicle_group_ids") vehicleGroupIds: String,
        @Field("vehicle_type_ids") vehicleTypeIds: String,
        @Field("queue_duration") queueDuration: Int
    ): Single<ApiResponse<Any>>

    /**
     * ProjectId is an Int and CompanyId a String. Rows are AddAlertTypeBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertTypeData")
    fun getAlertTypeData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("ProjectId") projectId: Int
    ): Observable<ApiResponse<ArrayList<AddAlertTypeBean>>>

    /**
     * Read through ApiListResponse as AlertDetailCardItem rows.
     */
    @POST("mobileservice?method=getVehicleAlertDetail")
    suspend fun getVehicleAlertDetail(@Body data: JsonObject): ApiListResponse<ArrayList<AlertDetailCardItem>>

    /**
     * The defaults ScreenId 2746, ScreenType Detail and an empty SubAction are filled in for
     * Kotlin callers that omit them. submitScheduleCommand posts to the same method but requires
     * SubAction.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun saveCommandSchedule(
        @Field("data") data: String,
        @Field("Action") action: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String = "2746",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") subAction: String = ""
    ): Observable<ApiResponse<Any>>

    // ==================== Tracking ====================

    @FormUrlEncoded
    @POST("mobileservice?method=getLiveTrackingData")
    fun getLiveTrackingData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: String,
        @Field("ProjectName") projectName: String
    ): Observable<ApiResponse<LiveTrackingItems>>

    /**
     * Shares AdasDmsEventItem with getDriverRatingDmsEvents.
     */
    @POST("mobileservice?method=getDriverRatingADASEvents")
    suspend fun getDriverRatingADASEvents(@Body data: JsonObject): ApiResponse<AdasDmsEventItem>

    /**
     * Uses CompanyId with a capital C but branch_id in snake_case, as written. EntityId is a
     * String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireStatusData")
    suspend fun getTireStatusData(
        @Field("CompanyId") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("TireBrand") tireBrand: Int,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<TireStatusItem>>

    /**
     * Read through ApiListResponse as TireStatusNewItem rows, unlike getTireStatusData's
     * TireStatusItem.
     */
    @POST("mobileservice?method=getTireStatus")
    suspend fun getTireStatus(@Body data: JsonObject): ApiListResponse<ArrayList<TireStatusNewItem>>

    /**
     * Keyed by pid with the Action and Screen fields, and reads one ADASDetailModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventDetail")
    suspend fun getADASEventDetail(
        @Field("pid") pid: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ADASDetailModel>

    /**
     * Company, branch, driver and event ids are all Strings. The reply is one ADASSummaryModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getADASEventSummary")
    fun getADASEventSummary(
        @Field("user_id") userId: Int,
        @Field("company_id") companyId: String,
        @Field("branch_id") branchId: String,
        @Field("driver_id") driverId: String,
        @Field("adas_event_id") adasEventId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ADASSummaryModel>>

    /**
     * Detail rows as WorkHourDetailItem.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReportDetail")
    suspend fun getWorkHourReportDetail(@Body data: JsonObject): ApiResponse<ArrayList<WorkHourDetailItem>>

    /**
     * Summary rows as WorkHourSummaryItem.
     */
    @POST("mobileservice?method=getTrakzeeWorkHourReport")
    suspend fun getTrakzeeWorkHourReport(@Body data: JsonObject): ApiResponse<ArrayList<WorkHourSummaryItem>>

    /**
     * Returns the driver behavior widget as WidgetBean.
     */
    @POST("mobileservice?method=getDriverBehaviorWidgetData")
    suspend fun getDriverBehaviorWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Summary rows; getEfficiencyDetailReport reads the details.
     */
    @POST("mobileservice?method=getEfficiencySummary")
    suspend fun getEfficiencySummary(@Body data: JsonObject): ApiResponse<ArrayList<EfficiencySummaryItem>>

    /**
     * Returns WidgetBean, the same type as the address book overstay widget.
     */
    @POST("mobileservice?method=getZoneOverStayViolationWidgetData")
    suspend fun getZoneOverStayViolationWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getZallaVioWidgetData")
    suspend fun getZallaVioWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getUnwantedFleetUsage")
    suspend fun getUnwantedFleetUsage(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getObjectTypeWidgetData")
    suspend fun getObjectTypeWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Summary rows; getOverSpeedDetail reads the details.
     */
    @POST("mobileservice?method=getOverSpeedSummary")
    suspend fun getOverSpeedSummary(@Body data: JsonObject): ApiResponse<ArrayList<OverSpeedSummaryItem>>

    /**
     * Detail rows as FuelAbnormalDetailsItem.
     */
    @POST("mobileservice?method=getFuelAbnormalDetail")
    suspend fun getFuelAbnormalDetail(@Body data: JsonObject): ApiResponse<ArrayList<FuelAbnormalDetailsItem>>

    /**
     * Uses camelCase keys with a String vehicleId. getIdleDetailSummary asks for one Int vehicle.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getIdleSummary")
    suspend fun getIdleSummary(
        @Field("userId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<IdleSummaryItem>>

    /**
     * Summary rows as ExpenseSubtypeSummaryItem.
     */
    @POST("mobileservice?method=getExpenseSubTypeSummary")
    suspend fun getExpenseSubTypeSummary(@Body data: JsonObject): ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>

    /**
     * Returns one FuelAndTollExtraItem.
     */
    @POST("mobileservice?method=getFuelAndTollExtraData")
    suspend fun getFuelAndTollExtraData(@Body data: JsonObject): ApiResponse<FuelAndTollExtraItem>

    /**
     * Returns the maintenance reminder widget as WidgetBean.
     */
    @POST("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    suspend fun getFleetMaintenanceReminderWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Detail rows as TollDistanceDetailItem.
     */
    @POST("mobileservice?method=getTollTravelDistanceDetail")
    suspend fun getTollTravelDistanceDetail(@Body data: JsonObject): ApiResponse<ArrayList<TollDistanceDetailItem>>

    /**
     * Returns FuelConsumptionItem rows.
     */
    @POST("mobileservice?method=getTrakzeeFuelConsumption")
    suspend fun getTrakzeeFuelConsumption(@Body data: JsonObject): ApiResponse<ArrayList<FuelConsumptionItem>>

    /**
     * VehicleId and GeofenceId are Ints with PascalCase date keys. getTrakzeeGeofenceDetailMapData
     * reads the map for one visit.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    suspend fun getTrakzeeGeofenceDetailSummaryData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<GeofenceReportDetailItem>>

    /**
     * ArrivalTime and DepartureTIme are Longs sent as decimal text, and both keys must stay
     * spelled as written. The reply is one GeofenceMapDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    suspend fun getTrakzeeGeofenceDetailMapData(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("GeofenceId") geofenceId: Int,
        @Field("ArrivalTime") arrivalTime: Long,
        @Field("DepartureTIme") departureTime: Long
    ): ApiResponse<GeofenceMapDetailItem>

    /**
     * Returns the Observable wrapper, so the request runs only when that wrapper is collected or
     * executed.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCreditReport")
    fun getCreditReport(
        @Field("UserId") userId: Int,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<CreditItem>>>

    /**
     * Detail rows as GeofenceVisitDetailItem.
     */
    @POST("mobileservice?method=getVehicleGeofenceDetail")
    suspend fun getVehicleGeofenceDetail(@Body data: JsonObject): ApiResponse<ArrayList<GeofenceVisitDetailItem>>

    /**
     * Returns the SOS widget as WidgetBean.
     */
    @POST("mobileservice?method=getSOSViolationWidgetData")
    suspend fun getSOSViolationWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Counterpart of getUnderWeightWidgetData; both return WidgetBean.
     */
    @POST("mobileservice?method=getOverWeightWidgetData")
    suspend fun getOverWeightWidgetData(@Body data: JsonObject): ApiResponse<WidgetBean>

    /**
     * Mixes PascalCase UserId with camelCase date keys, and vehicleId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortSummary")
    suspend fun getDigitalPortSummary(
        @Field("UserId") userId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String,
        @Field("vehicleId") vehicleId: String,
        @Field("Action") action: String,
        @Field("SubAction") subAction: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<DigitalPortSummaryItem>>

    /**
     * Returns VehicleItem rows, the type getUserVehicle also reads.
     */
    @POST("mobileservice?method=getReportVehicle")
    suspend fun getReportVehicle(
        @Body data: JsonObject
    ): ApiResponse<ArrayList<VehicleItem>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getModelWiseDeviceWidgetData")
    suspend fun getModelWiseDeviceWidgetData(
        @Body data: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * Read through ApiListResponse. getLoadUnloadSummary reads the summary in the same wrapper.
     */
    @POST("mobileservice?method=getLoadUnloadDetail")
    suspend fun getLoadUnloadDetail(
        @Body data: JsonObject
    ): ApiListResponse<ArrayList<LoadingUnloadingDetailItem>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getNonStopDrivingViolationWidgetData")
    suspend fun getNonStopDrivingViolationWidgetData(
        @Body data: JsonObject
    ): ApiResponse<WidgetBean>

    /**
     * The server method string is getTrakzeeDriverJobSummaryReport. The reply is read through
     * ApiListResponse.
     */
    @POST("mobileservice?method=getTrakzeeDriverJobSummaryReport")
    suspend fun getDriverJobSummaryReport(
        @Body data: JsonObject
    ): ApiListResponse<ArrayList<DriverJobSummaryItem>>

    /**
     * Returns the Observable wrapper; getGPSDeviceModel2 below reaches the same server method as a
     * suspending call.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getGPSDeviceModel(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /**
     * Shares AdasDmsObjectSummaryItem with getSummaryVehicleEvent.
     */
    @POST("mobileservice?method=getSummaryDriverEvent")
    suspend fun getSummaryDriverEvent(
        @Body data: JsonObject
    ): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * Same server method and fields as getGPSDeviceModel, but this variant suspends and takes a
     * continuation instead of returning the Observable wrapper, so both must keep matching field
     * names.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    suspend fun getGPSDeviceModel2(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): ApiResponse<ArrayList<DeviceTypeItem>>

    /**
     * Same keys, server method and return type as getCompany.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCompany")
    suspend fun getCompany2(
        @Field("userId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): ApiResponse<ArrayList<CompanyDataItem>>

    /**
     * Returns Single rather than suspending; the request runs when the caller subscribes to or
     * executes the returned Single, not when this method is called.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCommandStatus")
    fun getCommandStatus(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * Reads the same StatusCommandBean as getCommandStatus, but through user_id and vehicle_id in
     * snake_case against a different method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDoorCommandStatus")
    fun getDoorCommandStatus(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int
    ): Single<ApiResponse<StatusCommandBean>>

    /**
     * Detail rows through ApiListResponse.
     */
    @POST("mobileservice?method=getElockUnlockDetail")
    suspend fun getElockUnlockDetail(
        @Body data: JsonObject
    ): ApiListResponse<ArrayList<LockUnlockDetailItem>>

    /**
     * Longer overload of getChargesOfRent. invoice_no is an Int, initial_payment a Double, and the
     * times and duration are Strings.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getChargesOfRent")
    fun getChargesOfRent(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("type") type: String,
        @Field("calculate_for_invoice") calculateForInvoice: Boolean,
        @Field("invoice_no") invoiceNo: Int,
        @Field("return_time") returnTime: String,
        @Field("rent_time") rentTime: String,
        @Field("duration_date") durationDate: String,
        @Field("initial_payment") initialPayment: Double,
        @Field("duration") duration: String
    ): Observable<ApiResponse<VehicleRentItem>>

    /**
     * CompanyId, VehicleId and BranchId are Strings. Rows are UserBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserData")
    fun getUserData(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: String,
        @Field("VehicleId") vehicleId: String,
        @Field("BranchId") branchId: String
    ): Observable<ApiResponse<ArrayList<UserBean>>>

    /**
     * Pairs with getFenceOutsideTravel.
     */
    @POST("mobileservice?method=getFenceInsideTravel")
    suspend fun getFenceInsideTravel(
        @Body data: JsonObject
    ): ApiResponse<ArrayList<FenceInsideTravel>>

    /**
     * fetchImmobilizeAndSecurityHistory sends the same request and reads the same type. The For
     * key takes forValue, a name Kotlin needs because for is a reserved word.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun getImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forValue: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    /**
     * Same request and reply as getImmobilizeAndSecurityHistory.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getImmobilizeAndSecurityHistory")
    fun fetchImmobilizeAndSecurityHistory(
        @Field("UserId") userId: Int,
        @Field("VehicleId") vehicleId: Int,
        @Field("For") forValue: String
    ): Single<ApiResponse<ArrayList<HistoryBean>>>

    // region ==================== Generic POST (Dynamic URL) ====================

    @POST
    suspend fun postToUrl(
        @Url url: String,
        @Body body: JsonElement
    ): ApiResponse<Any>

    // endregion

    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    suspend fun suggestPlaces(@Query("text") text: String, @Query("f") format: String): SearchedPlaceBean

    /**
     * Sends only UserId and returns ObjectItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    fun getTrakzeeObjectList(@Field("UserId") userId: Int): Observable<ApiResponse<ArrayList<ObjectItem>>>

    /**
     * The server method string is just getData, so the Kotlin name is the only hint of what it
     * serves.
     */
    @POST("mobileservice?method=getData")
    @FormUrlEncoded
    fun getScheduleCommandEditData(@Field("schedule_command_id") schedule_command_id: Int): Observable<ApiResponse<ScheduleCommandEditData>>

    /**
     * Multipart rent invoice edit. Int and Double parts go through the converter, text parts
     * arrive as RequestBody, and filePart is required.
     */
    @POST("mobileservice?method=saveEditRentInvoice")
    @Multipart
    fun saveEditRentInvoice(
            @Part("invoice_number") invoiceNumber: Int,
            @Part(value = "rent_time") rent_time: RequestBody,
            @Part(value = "return_time") return_time: RequestBody,
            @Part(value = "total_amount") total_amount: Double,
            @Part(value = "vehicle_data") vehicle_data: RequestBody,
            @Part(value = "company_logo_image_id") company_logo_image_id: Int,
            @Part("address") address: RequestBody,
            @Part(value = "initial_rent_duration") initial_rent_duration: RequestBody,
            @Part("tax") tax: Double,
            @Part("type") type: RequestBody,
            @Part(value = "travel_duration") travel_duration: RequestBody,
            @Part("charges") charges: Double,
            @Part(value = "contact_no") contact_no: RequestBody,
            @Part(value = "diffrence_amount") diffrence_amount: Double,
            @Part("name") name: RequestBody,
            @Part("initial_payment") initial_payment: Double,
            @Part("no_of_vehicles") no_of_vehicles: Int,
            @Part("email") email: RequestBody,
            @Part(value = "travel_distance") travel_distance: RequestBody,
            @Part("vehicle_name") vehicle_name: RequestBody,
            @Part filePart: MultipartBody.Part,
            @Part("duration") duration: RequestBody
    ): Observable<ApiResponse<VorGenerateInvoiceItem>>

    /**
     * The caller supplies the full address, relative or absolute, and the reply reads as
     * JobWithMostMissedPointsItem.
     */
    @GET
    suspend fun getJobWithMostMissedPointsByUrl(@Url url: String): ApiResponse<JobWithMostMissedPointsItem>

    /**
     * ai_port_id is an Int that selects one port along with one vehicle_id.
     */
    @POST("mobileservice?method=getAnalogDataDetailReport")
    @FormUrlEncoded
    suspend fun getAnalogDataDetailReport(
            @Field("user_id") userId: Int,
            @Field("vehicle_id") vehicleId: Int,
            @Field("from_date") fromDate: String,
            @Field("to_date") toDate: String,
            @Field("ai_port_id") aiPortId: Int,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AnalogDataDetailItem>>

    /**
     * Returns JobFilterModel rows for the caller's JSON body.
     */
    @POST("mobileservice?method=getSWMFilter")
    suspend fun getSwmFilter(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<JobFilterModel>>

    /**
     * Detail rows through ApiResponse.
     */
    @POST("mobileservice?method=getTrakzeeActualJobDetailReport")
    suspend fun getTrakzeeActualJobDetailReport(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<JobSummaryDetailItem>>

    /**
     * The payload is typed Any.
     */
    @POST("mobileservice?method=acknowledgeReminder")
    suspend fun acknowledgeReminder(@Body jsonPayload: JsonObject): ApiResponse<Any>

    /**
     * Returns DefaultItem rows.
     */
    @POST("mobileservice?method=getDocumentType")
    suspend fun getDocumentType(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Returns FilterItem rows.
     */
    @POST("mobileservice?method=getTireModelData")
    suspend fun getTireModelData(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<FilterItem>>

    /**
     * This method returns Single instead of Observable. The call adapter registered on the Retrofit instance
     * has to support every return type declared here, or creating the service fails.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    fun getDuplicateVehicleAlertType(
            @Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String,
            @Field("VehicleId") vehicleId: String,
            @Field("AlarmCategoryId") alarmCategoryId: String,
            @Field("Mode") mode: String,
            @Field("AlarmSpecificationId") alarmSpecificationId: String
    ): Single<ApiResponse<Any>>

    /**
     * Returns one TPMSItem, while getTpmsChartData reads a list of the same type.
     */
    @POST("mobileservice?method=getTpmsTabData")
    suspend fun getTpmsTabData(@Body jsonPayload: JsonObject): ApiResponse<TPMSItem>

    /**
     * Returns AnnouncementForItem rows.
     */
    @POST("mobileservice?method=getAnnouncementFor")
    suspend fun getAnnouncementFor(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<AnnouncementForItem>>

    /**
     * Returns one FuelPriceItem.
     */
    @POST("mobileservice?method=getFuelPrice")
    suspend fun getFuelPrice(@Body jsonPayload: JsonObject): ApiResponse<FuelPriceItem>

    /**
     * Returns SpinnerItem rows, the type getMaintenanceType also reads.
     */
    @POST("mobileservice?method=getReminderConsiderationType")
    suspend fun getReminderConsiderationType(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * Saves the caller's JSON body and returns a JsonObject payload.
     */
    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    suspend fun addModifiedUserDashboardConfig(@Body jsonPayload: JsonObject): ApiResponse<JsonObject>

    /**
     * Sends only UserId and returns one UnitItem.
     */
    @POST("mobileservice?method=getUnitData")
    @FormUrlEncoded
    suspend fun getUnitData(@Field("UserId") userId: Int): ApiResponse<UnitItem>

    /**
     * Same method string as getBatteryChargeDischargeHistoryReport, but parsed into
     * BatteryChargeDischargeDetailItem rows.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    suspend fun getBatteryChargeDischargeHistoryReport2(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<BatteryChargeDischargeDetailItem>>

    /**
     * The payload is an untyped JsonObject that the caller reads.
     */
    @POST("mobileservice?method=getNewExpenseDetailReport")
    suspend fun getNewExpenseDetailReport(@Body jsonPayload: JsonObject): ApiResponse<JsonObject>

    // Each helper fills in the arguments whose bit is set in the mask with their default values;
    // a non-null superCall is rejected.
    // A non-null superCall can only mean an attempt to call through a super
    // implementation, which these static helpers cannot provide.
    @POST("mobileservice?method=getValmeDorSummary")
    @FormUrlEncoded
    suspend fun getValmeDorSummary(
            @Field("user_id") userId: Int,
            @Field("company_id") companyId: String,
            @Field("branch_id") branchId: String,
            @Field("driver_id") driverId: String,
            @Field("rating") rating: String,
            @Field("from_date_time") fromDateTime: String,
            @Field("to_date_time") toDateTime: String,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String = "2811",
            @Field("ScreenType") screenType: String = "Overview",
            @Field("EntityId") entityId: Int = 0
    ): ApiResponse<ValmeDorSummaryItem>

    /**
     * device_type_id is an Int here. Rows are NameValueModel, the type getDeviceType also reads.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    fun getDeviceBasedVehicle(
            @Field("user_id") userId: Int,
            @Field("company_id") companyId: String,
            @Field("device_type_id") deviceTypeId: Int
    ): Observable<ApiResponse<ArrayList<NameValueModel>>>

    /**
     * Summary through ApiListResponse.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    suspend fun getLoadUnloadSummary(@Body jsonPayload: JsonObject): ApiListResponse<ArrayList<LoadingUnloadingSummaryItem>>

    /**
     * Returns JobSummaryWasteItem rows.
     */
    @POST("mobileservice?method=getSWMJobSummary")
    suspend fun getSwmJobSummary(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<JobSummaryWasteItem>>

    /**
     * Observable call whose rows are FindNearByVehicle.
     */
    @POST("mobileservice?method=getFindNearByData")
    fun getFindNearByData(@Body jsonPayload: JsonObject): Observable<ApiResponse<ArrayList<FindNearByVehicle>>>

    /**
     * The server method string is dashboardExpense. The reply is ObjectModeBean.
     */
    @POST("mobileservice?method=dashboardExpense")
    suspend fun getDashboardExpense(@Body jsonPayload: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Returns a JsonObject payload.
     */
    @POST("mobileservice?method=addAlertComment")
    suspend fun addAlertComment(@Body jsonPayload: JsonObject): ApiResponse<JsonObject>

    /**
     * Returns UtilizationSummaryItem rows.
     */
    @POST("mobileservice?method=getUtilizationReport")
    suspend fun getUtilizationReport(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<UtilizationSummaryItem>>


    /**
     * Summary rows; getFuelEconomyDetail reads the details.
     */
    @POST("mobileservice?method=getFuelEconomySummary")
    suspend fun getFuelEconomySummary(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<FuelEconomySummaryItem>>

    /**
     * Returns a list of TPMSItem.
     */
    @POST("mobileservice?method=getTPMSChartData")
    suspend fun getTpmsChartData(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<TPMSItem>>

    /**
     * Summary rows; getFillDrainDetail reads the details with a graph.
     */
    @POST("mobileservice?method=getFillDrain")
    suspend fun getFillDrain(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<FuelFillDrainSummaryItem>>

    /**
     * Returns DefaultItem rows.
     */
    @POST("mobileservice?method=getFuelSources")
    suspend fun getFuelSources(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * Returns DefaultItem rows.
     */
    @POST("mobileservice?method=getFuelType")
    suspend fun getFuelType(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<DefaultItem>>

    /**
     * fetchReport sends the same request and reads the same FuelFillDrainWithGraphItem.
     */
    @POST("mobileservice?method=getFillDrainDetail")
    fun getFillDrainDetail(@Body jsonPayload: JsonObject): Observable<ApiResponse<FuelFillDrainWithGraphItem>>

    /**
     * Observable call whose rows are MaintenanceDetailItem.
     */
    @POST("mobileservice?method=getMaintenanceData")
    fun getMaintenanceData(@Body jsonPayload: JsonObject): Observable<ApiResponse<ArrayList<MaintenanceDetailItem>>>

    /**
     * Sends only UserId and returns SpinnerItem rows.
     */
    @POST("mobileservice?method=getMaintenanceType")
    @FormUrlEncoded
    suspend fun getMaintenanceType(@Field("UserId") userId: Int): ApiResponse<ArrayList<SpinnerItem>>

    /**
     * The server method string is reminderReport. Rows are ReminderStatusReportItem.
     */
    @POST("mobileservice?method=reminderReport")
    suspend fun getReminderReport(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<ReminderStatusReportItem>>

    /**
     * Returns one ReminderStatusAckItem.
     */
    @POST("mobileservice?method=getReminderData")
    suspend fun getReminderData(@Body jsonPayload: JsonObject): ApiResponse<ReminderStatusAckItem>

    /**
     * Returns ObjectModeBean, like getSmsLogWidgetData.
     */
    @POST("mobileservice?method=getEmailLogWidgetData")
    suspend fun getEmailLogWidgetData(@Body jsonPayload: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Returns FenceTripSummery rows.
     */
    @POST("mobileservice?method=getGeofenceTripReportData")
    suspend fun getGeofenceTripReportData(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<FenceTripSummery>>

    /**
     * Keyed by pid and reads one ValmeDorDetailItem.
     */
    @POST("mobileservice?method=getValmeDorDetail")
    @FormUrlEncoded
    suspend fun getValmeDorDetail(
            @Field("pid") pid: String,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ValmeDorDetailItem>

    /**
     * Detail rows; getGeofenceToGeofenceTripSummary reads the summary.
     */
    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    suspend fun getGeofenceToGeofenceTripDetail(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>

    /**
     * screen_id, user_id and project_id are Ints.
     */
    @POST("mobileservice?method=getScheduleReport")
    @FormUrlEncoded
    fun getScheduleReport(
            @Field("screen_id") screenId: Int,
            @Field("user_id") userId: Int,
            @Field("project_id") projectId: Int
    ): Observable<ApiResponse<ArrayList<ScheduleReportDetailItem>>>

    /**
     * Reads StatusResponse directly through an Observable, with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    fun getToConnectStatus(@Field("activationkey") activationKey: String): Observable<StatusResponse>

    /**
     * Same method, body and reply as addMiniReminder.
     */
    @POST("mobileservice?method=addMiniReminder")
    suspend fun addMiniReminder2(@Body jsonPayload: JsonObject): ApiResponse<JsonObject>

    /**
     * Suspend form of getBranchList, with the same keys.
     */
    @POST("mobileservice?method=getBranchData")
    @FormUrlEncoded
    suspend fun getBranchData(@Field("UserId") userId: Int, @Field("CompanyId") companyId: String): ApiResponse<ArrayList<BranchItem>>

    /**
     * Same request and reply as getAdmin.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    suspend fun getAdmin2(@Field("UserId") userId: Int): ApiResponse<ArrayList<AdminItem>>

    /**
     * Observable form of getBranchData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    fun getBranchList(
            @Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<BranchItem>>>

    /**
     * Mixes UserId with snake_case company_id and branch_id. EntityId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    suspend fun getGeofenceSummaryData(
            @Field("UserId") userId: Int,
            @Field("company_id") companyId: String,
            @Field("branch_id") branchId: String,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: String
    ): ApiResponse<ArrayList<GeofenceSummaryItem>>

    /**
     * Sends only PoiId and reads one POIDataBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    fun getPoiData(
            @Field("PoiId") poiId: String
    ): Observable<ApiResponse<POIDataBean>>

    /**
     * Rows are AlertPOIBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    fun getAlertPoiData(
            @Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String
    ): Observable<ApiResponse<ArrayList<AlertPOIBean>>>

    /**
     * The server method string is getACDigitalInputDetailReport, and the summary uses
     * getAcDigitalInputSummaryReport, so the casing differs between the two.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    suspend fun getAcDigitalInputDetailReport(
            @Field("user_id") userId: Int,
            @Field("vehicle_id") vehicleId: Int,
            @Field("from_date") fromDate: String,
            @Field("to_date") toDate: String,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcDetailItem>>

    /**
     * Read through ApiListResponse.
     */
    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    suspend fun getTrakzeeJobCheckPointStatusReport(@Body jsonPayload: JsonObject): ApiListResponse<ArrayList<TodayJobStatusDetailItem>>

    /**
     * Rows are language.LanguageItem, named with its full package because it is not imported.
     */
    @POST("mobileservice?method=getUserLanguage")
    suspend fun getUserLanguage(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<language.LanguageItem>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getAlertCountWidgetData")
    suspend fun getAlertCountWidgetData(@Body jsonPayload: JsonObject): ApiResponse<WidgetBean>

    /**
     * Reads DashboardStatusBean.
     */
    @POST("mobileservice?method=getFleetStatusWidgetData")
    suspend fun getFleetStatusWidgetData(@Body jsonPayload: JsonObject): ApiResponse<DashboardStatusBean>

    /**
     * Returns ObjectModeBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    suspend fun getDevicesVsProjectWidgetData(@Body jsonPayload: JsonObject): ApiResponse<ObjectModeBean>

    /**
     * Takes an Int vehicleId and reads one TravelDetailWithGraphItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    suspend fun getTravelDetailSummary(
            @Field("userId") userId: Int,
            @Field("vehicleId") vehicleId: Int,
            @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<TravelDetailWithGraphItem>

    /**
     * Same fields as getMobileTemperatureDetail, but a different server method and
     * MasterTemperatureDetailSummaryItem rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetailSummary")
    fun getMobileTemperatureDetailSummary(
            @Field("UserId") userId: Int,
            @Field("FromDate") fromDate: String,
            @Field("ToDate") toDate: String,
            @Field("ObjectId") objectId: String,
            @Field("PortId") portId: Int,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>>

    /**
     * PortId is an Int, and rows are MasterTemperatureDetailItem.
     */
    @POST("mobileservice?method=getMobileTemperatureDetail")
    @FormUrlEncoded
    fun getMobileTemperatureDetail(
            @Field("UserId") userId: Int,
            @Field("FromDate") fromDate: String,
            @Field("ToDate") toDate: String,
            @Field("ObjectId") objectId: String,
            @Field("PortId") portId: Int,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): Observable<ApiResponse<ArrayList<MasterTemperatureDetailItem>>>

    /**
     * Summary with a String vehicle_id.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    suspend fun getAcDigitalInputSummaryReport(
            @Field("user_id") userId: Int,
            @Field("from_date") fromDate: String,
            @Field("to_date") toDate: String,
            @Field("vehicle_id") vehicleId: String,
            @Field("Action") action: String,
            @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int
    ): ApiResponse<ArrayList<AcSummaryItem>>

    /**
     * Reads one Live2g4gImageItem.
     */
    @POST("mobileservice?method=getCameraImages")
    fun getCameraImages(@Body jsonPayload: JsonObject): Observable<ApiResponse<Live2g4gImageItem>>

    /**
     * Logout returns a retrofit2 Call, unlike the other endpoints. Retrofit adapts that type
     * itself, without an added call adapter.
     */
    @POST("mobileservice?method=doLogout")
    @FormUrlEncoded
    fun doLogout(
            @Field("MobileIMEI") mobileImei: String,
            @Field("FCMKEY") fcmKey: String,
            @Field("AppName") appName: String,
            @Field("Action") action: String,
            @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int
    ): Call<StatusResponse>

    /**
     * The server method string is getVehiclesCurrentPossition. ProjectId is a String here.
     */
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    @FormUrlEncoded
    fun getVehiclesCurrentPosition(@Field("UserId") userId: Int, @Field("ProjectId") projectId: String, @Field("vehicle_id") vehicleId: String): Observable<ApiResponse<VorVehiclePositionItem>>

    /**
     * Summary rows as BaseLocationTripItem.
     */
    @POST("mobileservice?method=getVehicleGeofenceTripSummary")
    suspend fun getVehicleGeofenceTripSummary(@Body jsonPayload: JsonObject): ApiResponse<ArrayList<BaseLocationTripItem>>

    /**
     * The server method string is getTrakzeePOIDetailSummaryData. VehicleId and PoiId are Ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeePOIDetailSummaryData")
    suspend fun getPoiDetailSummary(@Field("UserId") userId: Int, @Field("FromDate") fromDate: String,
            @Field("ToDate") toDate: String, @Field("VehicleId") vehicleId: Int, @Field("PoiId") poiId: Int,
            @Field("Action") action: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int): ApiResponse<ArrayList<POIDetailItem>>

    /**
     * Mixes PascalCase UserId with camelCase date keys, and vehicleId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripSummary")
    suspend fun getTripSummary(@Field("UserId") userId: Int, @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String, @Field("vehicleId") vehicleId: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("EntityId") entityId: Int): ApiResponse<ArrayList<TripSummaryItem>>

    /**
     * Returns an Observable wrapper instead of suspending, so the caller decides how and when the
     * request is run.
     */
    @POST("mobileservice?method=getVehicleToolTipDataForMobile")
    fun getVehicleTooltip(@Body mobileServiceParameter: JsonObject): Observable<ApiResponse<TooltipBean>>

    /**
     * Reads DashboardSOCBean.
     */
    @POST("mobileservice?method=getSOCStatus")
    suspend fun getSocStatus(@Body mobileServiceParameter: JsonObject): ApiResponse<DashboardSOCBean>

    /**
     * Shares AdasDmsEventItem with getDriverRatingADASEvents.
     */
    @POST("mobileservice?method=getDriverRatingDMSEvents")
    suspend fun getDriverRatingDmsEvents(@Body mobileServiceParameter: JsonObject): ApiResponse<AdasDmsEventItem>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getStayInZoneWidgetData")
    suspend fun getStayInZoneWidget(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * The server method string is updateReadStatusOfAnnouncement, and the payload is Any.
     */
    @POST("mobileservice?method=updateReadStatusOfAnnouncement")
    fun markAnnouncementRead(@Body mobileServiceParameter: JsonObject): Observable<ApiResponse<Any>>

    /**
     * The server method string is getTireBrandData. Rows are TireBrandFilterItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTireBrandData")
    suspend fun getTireBrands(@Field("UserId") userId: Int): ApiResponse<ArrayList<TireBrandFilterItem>>

    /**
     * The server method string is getTrakzeeActualJobFuelDetailReport. The reply is read through
     * ApiListResponse.
     */
    @POST("mobileservice?method=getTrakzeeActualJobFuelDetailReport")
    suspend fun getJobFuelDetailReport(@Body mobileServiceParameter: JsonObject): ApiListResponse<ArrayList<JobFuelDetailItem>>

    /**
     * Rows are ObjectChargingPatternItem.
     */
    @POST("mobileservice?method=getObjectChargingPatternReport ")
    suspend fun getObjectChargingPattern(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<ObjectChargingPatternItem>>

    /**
     * The server method string is vehicleCostReport.
     */
    @POST("mobileservice?method=vehicleCostReport")
    suspend fun getVehicleCostReport(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<VehicleCostSummaryItem>>

    /**
     * Reads one KYCProofCategoryItem, not a list.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getProofCategoryDropdownData")
    fun getProofCategoryDropdown(@Field("user_id") userId: Int): Observable<ApiResponse<KYCProofCategoryItem>>

    /**
     * Reads one ElockViolationBean.
     */
    @POST("mobileservice?method=getElockViolation")
    suspend fun getElockViolation(@Body mobileServiceParameter: JsonObject): ApiResponse<ElockViolationBean>

    /**
     * The server method string is getTrakzeeGeofenceSummaryData. vehicleId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeGeofenceSummaryData")
    suspend fun getGeofenceSummary(@Field("UserId") userId: Int, @Field("FromDate") fromDate: String,
            @Field("ToDate") toDate: String, @Field("VehicleId") vehicleId: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("EntityId") entityId: Int): ApiResponse<ArrayList<GeofenceSummaryReportItem>>

    /**
     * The server method string is getOverstay. The reply is WidgetBean.
     */
    @POST("mobileservice?method=getOverstay")
    suspend fun getOverstayWidget(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * Returns a JsonObject payload.
     */
    @POST("mobileservice?method=sendElockCommand")
    suspend fun sendElockCommand(@Body mobileServiceParameter: JsonObject): ApiResponse<JsonObject>

    /**
     * The server method string is getTrakZeeFilterData, with a capital Z.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTrakZeeFilterData")
    suspend fun getFilterData(@Field("UserId") userId: Int): ApiResponse<ArrayList<FilterItems>>

    /**
     * tripType is sent as trip_calculation_for.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripSummary")
    suspend fun getFuelTripSummary(@Field("UserId") userId: Int, @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String, @Field("vehicleId") vehicleId: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("trip_calculation_for") tripType: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int): ApiResponse<ArrayList<FuelTripSummaryItem>>

    /**
     * The defaults are ScreenId 2679, ScreenType Overview and EntityId 0. Unlike
     * getEngineTemperatureSummaryReport, this call sends call_from and reads
     * AlternatorVoltageSummaryModel rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    fun getEngineTemperatureSummary(
            @Field("user_id") userId: Int, @Field("from_date") fromDate: String, @Field("to_date") toDate: String,
            @Field("vehicle_id") vehicleId: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("call_from") callFrom: String,
            @Field("ScreenId") screenId: String = "2679", @Field("ScreenType") screenType: String = "Overview",
            @Field("EntityId") entityId: Int = 0): Observable<ApiResponse<ArrayList<AlternatorVoltageSummaryModel>>>

    /**
     * Sends only UserId and returns GeofenceDataBean rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceData")
    suspend fun getGeofenceData(@Field("UserId") userId: Int): ApiResponse<ArrayList<GeofenceDataBean>>

    /**
     * Returns AddObjectOverview rows. EntityId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getObjectOverview")
    fun getObjectOverview(@Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String, @Field("branch_id") branchId: String,
            @Field("DeviceTypeId") deviceTypeId: String, @Field("Action") action: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("SubAction") subAction: String, @Field("EntityId") entityId: String): Observable<ApiResponse<ArrayList<AddObjectOverview>>>

    /**
     * Reads one InventoryIMEIData.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSubResellerIMEIDevice")
    suspend fun getSubResellerImeiDevices(@Field("subreseller_id") subResellerId: String): ApiResponse<InventoryIMEIData>

    /**
     * Sends UserId and GeofenceId and reads one GeofenceBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceRecord")
    fun getGeofenceRecord(@Field("UserId") userId: Int,
            @Field("GeofenceId") geofenceId: String): Observable<ApiResponse<GeofenceBean>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getTop5FaultsInBattery")
    suspend fun getTop5FaultsInBatteryWidget(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * The server method string is sendLocationOfMultipleVehicle. The reply is ShareLocationItem.
     */
    @POST("mobileservice?method=sendLocationOfMultipleVehicle")
    suspend fun sendVehicleLocations(@Body mobileServiceParameter: JsonObject): ApiResponse<ShareLocationItem>

    /**
     * The payload is typed Any.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=changePassword")
    suspend fun changePassword(@Field("user_id") userId: Int, @Field("user_name") userName: String,
            @Field("old_password") oldPassword: String, @Field("new_password") newPassword: String,
            @Field("EntityId") entityId: Int, @Field("Action") action: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("SubAction") subAction: String): ApiResponse<Any>

    /**
     * Summary rows as AddressWiseItem.
     */
    @POST("mobileservice?method=getPointOfInterestSummary")
    suspend fun getPointOfInterestSummary(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<AddressWiseItem>>

    /**
     * Rows are AddAnnouncementItemNew.
     */
    @POST("mobileservice?method=getAnnouncementDropdownData")
    suspend fun getAnnouncementDropdown(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<AddAnnouncementItemNew>>

    /**
     * Rows are AnnouncementItem.
     */
    @POST("mobileservice?method=getAnnouncementData")
    suspend fun getAnnouncementData(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<AnnouncementItem>>

    /**
     * Detail rows for getMaintenanceHistory.
     */
    @POST("mobileservice?method=getMaintenanceHistoryDetail")
    suspend fun getMaintenanceHistoryDetail(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<MaintenanceHistoryDetailItem>>

    /**
     * Reads one WidgetRightsItem.
     */
    @POST("mobileservice?method=getUserDashboardWidgetRights")
    suspend fun getUserDashboardWidgetRights(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetRightsItem>

    /**
     * Returns a JsonObject payload.
     */
    @POST("mobileservice?method=redirectToOnlinePayment")
    suspend fun redirectToOnlinePayment(@Body mobileServiceParameter: JsonObject): ApiResponse<JsonObject>

    /**
     * Rows are GeofenceCategoryModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceCategories")
    fun getGeofenceCategories(@Field("user_id") userId: Int): Observable<ApiResponse<ArrayList<GeofenceCategoryModel>>>

    /**
     * Shares AdasDmsObjectSummaryItem with getSummaryDriverEvent.
     */
    @POST("mobileservice?method=getSummaryVehicleEvent")
    suspend fun getSummaryVehicleEvent(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>

    /**
     * getTireEvents sends the same request and reads the same rows.
     */
    @POST("mobileservice?method=getObjectTireEventReport")
    fun getObjectTireEventReport(@Body mobileServiceParameter: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    /**
     * Summary rows as RPMSummaryItem.
     */
    @POST("mobileservice?method=getRPMSummaryReport")
    suspend fun getRpmSummaryReport(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<RPMSummaryItem>>

    /**
     * vehicle_id is a nullable Int and is left out when null. PropertyId is a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDigitalPortDetail")
    suspend fun getDigitalPortDetail(@Field("UserId") userId: Int, @Field("vehicle_id") vehicleId: Int?,
            @Field("PropertyId") propertyId: String, @Field("fromDate") fromDate: String,
            @Field("toDate") toDate: String, @Field("Action") action: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: Int): ApiResponse<ArrayList<DigitalPortDetailItem>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getFuelWidgetData")
    suspend fun getFuelWidgetData(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * The server method string is getSystemLogSummaryData. No date fields are sent.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getSystemLogSummaryData")
    suspend fun getSystemLogSummary(@Field("userId") userId: Int, @Field("vehicleId") vehicleId: String,
            @Field("Action") action: String, @Field("SubAction") subAction: String,
            @Field("ScreenId") screenId: String, @Field("ScreenType") screenType: String,
            @Field("EntityId") entityId: Int): ApiResponse<ArrayList<SystemLogReportItem>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getSeatBeltViolationWidgetData")
    suspend fun getSeatBeltViolationWidget(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * device_type_id is an Int. The reply is one DeviceCommandModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceCommand")
    fun getDeviceCommand(@Field("user_id") userId: Int,
            @Field("company_id") companyId: String, @Field("device_type_id") deviceTypeId: Int): Observable<ApiResponse<DeviceCommandModel>>

    /**
     * Rows are ObjectStatusItem.
     */
    @POST("mobileservice?method=getObjectStatusOverview")
    suspend fun getObjectStatusOverview(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<ObjectStatusItem>>

    /**
     * AlertId and EntityId are Strings. Rows are AddAlertOverViewItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAddAlertDataOverview")
    fun getAddAlertDataOverview(@Field("UserId") userId: Int,
            @Field("company_id") companyId: String, @Field("branch_id") branchId: String,
            @Field("AlertId") alertId: String, @Field("Action") action: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("SubAction") subAction: String,
            @Field("EntityId") entityId: String): Observable<ApiResponse<ArrayList<AddAlertOverViewItem>>>

    /**
     * Sends only userId and returns AlertTypeBean rows.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertFilterData")
    fun getAlertFilterData(@Field("userId") userId: Int): Observable<ApiResponse<ArrayList<AlertTypeBean>>>

    /**
     * Same server method as getUserCompany, but parsed into FilterItem rows.
     */
    @POST("mobileservice?method=getUserCompany")
    suspend fun getUserCompanies(@Body mobileServiceParameter: JsonObject): ApiResponse<ArrayList<FilterItem>>

    /**
     * Returns a JsonObject payload.
     */
    @POST("mobileservice?method=saveUserCustomization")
    suspend fun saveUserCustomization(@Body mobileServiceParameter: JsonObject): ApiResponse<JsonObject>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getFleetRenewalReminderWidgetData")
    suspend fun getFleetRenewalReminderWidget(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("mobileservice?method=getVehicleModel")
    fun getVehicleModel(): Observable<ApiResponse<NamedFilterItem>>

    /**
     * The server method string is saveUserFeedBack.
     */
    @POST("mobileservice?method=saveUserFeedBack")
    suspend fun saveUserFeedback(@Body mobileServiceParameter: JsonObject): ApiResponse<JsonObject>

    /**
     * invoice_no is an Int and email a String.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=sendEmailInvoice")
    fun sendEmailInvoice(@Field("UserId") userId: Int, @Field("email") email: String,
            @Field("invoice_no") invoiceNo: Int): Observable<ApiResponse<JsonObject>>

    /**
     * A multipart request. The three proof numbers are sent as RequestBody objects, and the three files as
     * MultipartBody.Part objects that carry their own names, which is why those parts have no key.
     */
    @Multipart
    @POST("mobileservice?method=updateVehicleKycData")
    fun updateVehicleKycData(@Part("user_id") userId: Int, @Part("ProjectId") projectId: Int,
            @Part("vehicle_id") vehicleId: Int, @Part("address_proof_type") proofType: Int,
            @Part("address_proof_proof_no") addressProofNo: RequestBody, @Part("identity_proof_type") identityProofType: Int,
            @Part("identity_proof_proof_no") identityProofNo: RequestBody, @Part("vehicle_proof_type") vehicleProofType: Int,
            @Part("vehicle_proof_proof_no") vehicleProoftNo: RequestBody, @Part proofFile: MultipartBody.Part,
            @Part proofFile2: MultipartBody.Part, @Part proofFile3: MultipartBody.Part): Observable<ApiResponse<Any>>

    /**
     * Returns WidgetBean for the caller's JSON body.
     */
    @POST("mobileservice?method=getIdleWidgetData")
    suspend fun getIdleWidgetData(@Body mobileServiceParameter: JsonObject): ApiResponse<WidgetBean>

    /**
     * Summary rows; getDebitDetailReport reads the details.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDebitReport")
    fun getDebitReport(@Field("UserId") userId: Int,
            @Field("FromDate") fromDate: String, @Field("ToDate") todate: String, @Field("Action") action: String,
            @Field("SubAction") subAction: String, @Field("ScreenId") screenId: String,
            @Field("ScreenType") screenType: String, @Field("EntityId") entityId: Int): Observable<ApiResponse<ArrayList<DebitSummaryItem>>>

    /**
     * alert_type_id is an Int. Rows are AlertGeofenceBean.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getAlertGeofenceData")
    fun getAlertGeofenceData(@Field("UserId") userId: Int,
            @Field("CompanyId") companyId: String, @Field("alert_type_id") alertTypeId: Int): Observable<ApiResponse<ArrayList<AlertGeofenceBean>>>

    /**
     * Reads api.ApiResponse, a non-generic type from the api package and not the generic
     * ApiResponse used elsewhere here.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getServerList")
    fun getServerList(
        @Field("ProjectName") projectName: String
    ): Observable<api.ApiResponse>

    /**
     * Reads the same api.ApiResponse as getServerList.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getServerDetail")
    fun getServerDetail(
        @Field("ServerName") serverName: String
    ): Observable<api.ApiResponse>

    /** Same server method and fields as getLiveTrackingOnVehicleOnRent. */
    @FormUrlEncoded
    @POST("mobileservice?method=LiveTrackingOnVehicleOnRent")
    fun getVorDashboardAndVehicleData(
        @Field("UserId") userId: Int,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") projectId: Int,
        @Field("EntityId") entityId: String
    ): Observable<ApiResponse<VorDashboardAndVehicleModel>>

    /** Same server method and fields as saveCommandSchedule. */
    @FormUrlEncoded
    @POST("mobileservice?method=saveCommandSchedule")
    fun submitScheduleCommand(
        @Field("data") data: String,
        @Field("Action") action: String,
        @Field("EntityId") entityId: String,
        @Field("ScreenId") screenId: String = "2746",
        @Field("ScreenType") screenType: String = "Detail",
        @Field("SubAction") token: String
    ): Observable<ApiResponse<Any>>

    /** Same server method and fields as getClassifyTripData. */
    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    fun endTrip(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_id") tripId: Int,
        @Field("location") location: String?,
        @Field("user_id") userId: Int,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<TripClasiificationDetailItem>>

    /**
     * trip_id is a Long here, while the other trip calls send it as an Int.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCurrentTrip")
    fun getCurrentTrip(
        @Field("trip_id") tripId: Long,
        @Field("user_id") userId: Int,
        @Field("time_zone") timeZone: String
    ): Observable<ApiResponse<JsonObject>>

    /**
     * tripName is required, and location is left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=startTripClassification")
    fun startTripClassification(
        @Field("imei_no") imeiNo: Long,
        @Field("trip_status") tripStatus: Int,
        @Field("location") location: String?,
        @Field("trip_name") tripName: String,
        @Field("company_id") companyId: Int,
        @Field("current_time") currentTime: String
    ): Observable<ApiResponse<JsonObject>>

    /** Same server method and fields as getReplay. */
    @FormUrlEncoded
    @POST("mobileservice?method=getReplay")
    fun getTripWisePlayback(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("project_id") projectId: Int,
        @Field("from_date_time") fromDateTime: Long,
        @Field("to_date_time") toDateTime: Long,
        @Field("advance_tracking") advanceTracking: String
    ): Observable<ApiResponse<TripWisePlaybackItem>>

    /** Same server method as doLogout, with the user and company ids in front. */
    @FormUrlEncoded
    @POST("mobileservice?method=doLogout")
    fun logout(
        @Field("UserId") userId: Int,
        @Field("CompanyId") companyId: Int,
        @Field("AppName") appName: String,
        @Field("Action") action: String,
        @Field("ScreenId") screenId: String,
        @Field("ScreenType") screenType: String,
        @Field("SubAction") subAction: String,
        @Field("EntityId") entityId: Int
    ): Call<StatusResponse>

    /**
     * Overload of the suspend getTripDetail that sends only four fields and returns a Call of
     * JsonObject rows, which must be executed or enqueued.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripDetail")
    fun getTripDetail(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Call<ApiResponse<ArrayList<JsonObject>>>

    /**
     * Call-based like getTripDetail, with the same keys but a different server method.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getTripPath")
    fun getTripPath(
        @Field("UserId") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("fromDate") fromDate: String,
        @Field("toDate") toDate: String
    ): Call<ApiResponse<ArrayList<JsonObject>>>

    /** Same server method and fields as getPathData. */
    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    fun getWorkHourPath(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String
    ): Observable<ApiResponse<PathDataModel>>

    /**
     * CompanyId is an Int, and VehicleId is left out when null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelUsageDetail")
    fun getFuelUsageDetail(
        @Field("CompanyId") companyId: Int,
        @Field("VehicleId") vehicleId: String?,
        @Field("FromDate") fromDate: String,
        @Field("ToDate") toDate: String,
        @Field("Action") action: String,
        @Field("TimeZone") timeZone: String
    ): Observable<ApiResponse<ArrayList<FuelUsageDetailItem>>>

    /**
     * The payload list may be null.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getFuelEventDetailData")
    fun getFuelEventDetailData(
        @Field("user_id") userId: Int,
        @Field("vehicle_id") vehicleId: String,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("Action") action: String,
        @Field("language_code") languageCode: String
    ): Observable<ApiResponse<ArrayList<FuelEventDetailItem>?>>

    /**
     * Reads one EngineTemperatureDetailModel.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureReport")
    fun getEngineTemperatureReport(
        @Field("user_id") userId: Int,
        @Field("from_date") fromDate: String,
        @Field("to_date") toDate: String,
        @Field("vehicle_id") vehicleId: String,
        @Field("redirect_screen_id") redirectScreenId: String,
        @Field("Action") action: String,
        @Field("time_zone") timeZone: String
    ): Observable<ApiResponse<EngineTemperatureDetailModel>>

    /**
     * vehicle_id, group_id and company_id are Ints.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getVehicleUtilizationDetailReport")
    fun getVehicleUtilizationDetailReport(
        @Field("group_name") groupName: String,
        @Field("vehicle_id") vehicleId: Int,
        @Field("group_id") groupId: Int,
        @Field("company_id") companyId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("filter_type") filterType: String,
        @Field("mac_address") macAddress: String
    ): Observable<ApiResponse<VehicleOnRentUtilizationReport>>

    /**
     * rent_summary_id is an Int. The reply is one RentDetailItem.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getRentDetail")
    fun getRentDetail(
        @Field("user_id") userId: Int,
        @Field("rent_summary_id") rentSummaryId: Int,
        @Field("vehicle_id") vehicleId: Int,
        @Field("from_date_time") fromDate: String,
        @Field("to_date_time") toDate: String,
        @Field("Action") action: String,
        @Field("project_id") projectId: Int
    ): Observable<ApiResponse<RentDetailItem>>

    /** Same server method and fields as getGPSDeviceModel. */
    @FormUrlEncoded
    @POST("mobileservice?method=getGPSDeviceModel")
    fun getDeviceTypes(
        @Field("UserId") userId: Int,
        @Field("reseller_id") resellerId: String,
        @Field("SubResellerId") subResellerId: String
    ): Observable<ApiResponse<ArrayList<DeviceTypeItem>>>

    /** Same server method as getFillDrainDetail. */
    @POST("mobileservice?method=getFillDrainDetail")
    fun fetchReport(@Body body: JsonObject): Observable<ApiResponse<FuelFillDrainWithGraphItem>>

    /** Same server method as getObjectTireEventReport. */
    @POST("mobileservice?method=getObjectTireEventReport")
    fun getTireEvents(@Body body: JsonObject): Observable<ApiResponse<ArrayList<EventModel>>>

    /** Same server method as getEngineParameter. */
    @POST("mobileservice?method=getEngineParameter")
    fun getHealthIssues(@Body body: JsonObject): Observable<ApiResponse<HealthIssueItem>>

    /** A table form's values, posted to the server method that the form names. */
    @FormUrlEncoded
    @POST("mobileservice")
    suspend fun submitTableForm(@Query("method") method: String, @FieldMap fields: Map<String, String>): ApiResponse<Any>

    /** The user's playback settings. */
    @FormUrlEncoded
    @POST("mobileservice?method=getPlaybackSetting")
    suspend fun getPlaybackSetting(@Field("user_id") userId: Int): ApiResponse<welratec.trakzee.models.PlaybackSettingItem>

    /** Saves the user's playback settings. */
    @POST("mobileservice?method=savePlaybackSetting")
    suspend fun savePlaybackSetting(@Body body: JsonObject): ApiResponse<Any>
}
