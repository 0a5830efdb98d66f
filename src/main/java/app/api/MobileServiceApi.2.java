package app.api;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import rent.RentStatusItem;
import rent.RentSummaryItem;
import rent.VehicleOnRentUtilizationReport;
import welratec.trakzee.models.AcknowledgementHistoryDetailItem;
import welratec.trakzee.models.AdasEventFilterModel;
import welratec.trakzee.models.AddAnnouncementItem;
import welratec.trakzee.models.AddEditObjectItem;
import welratec.trakzee.models.BaseLocationTripDetailItem;
import welratec.trakzee.models.BatteryChargeDischargeSummaryItem;
import welratec.trakzee.models.BatteryFaultSummaryItem;
import welratec.trakzee.models.BatteryTemperatureDetailItem;
import welratec.trakzee.models.DashCamSnapshotItem;
import welratec.trakzee.models.DashboardFleetUsageBean;
import welratec.trakzee.models.DigitalPortFuelSummaryItem;
import welratec.trakzee.models.DriverItem;
import welratec.trakzee.models.EngineTempretureSummaryModel;
import welratec.trakzee.models.ExpenseCategoryTypeItem;
import welratec.trakzee.models.FindNearByAddress;
import welratec.trakzee.models.FuelAbnormalSummaryItem;
import welratec.trakzee.models.FuelEconomyDetailsItem;
import welratec.trakzee.models.FuelTripListItem;
import welratec.trakzee.models.FuelUsageDetailItem;
import welratec.trakzee.models.GeofenceVisitSummeryItem;
import welratec.trakzee.models.HealthIssueItem;
import welratec.trakzee.models.IdleDetailItem;
import welratec.trakzee.models.ImmobilizeDetailItem;
import welratec.trakzee.models.ImmobilizeItem;
import welratec.trakzee.models.InactiveSummaryItem;
import welratec.trakzee.models.JobDetailSummaryItem;
import welratec.trakzee.models.JobFilterModel;
import welratec.trakzee.models.JobSummaryItem;
import welratec.trakzee.models.LoadChartReportItem;
import welratec.trakzee.models.MasterTemperatureSummaryItem;
import welratec.trakzee.models.ObjectEfficiencyDetailItem;
import welratec.trakzee.models.ObjectJobDetailItem;
import welratec.trakzee.models.POITypeBean;
import welratec.trakzee.models.PathDataModel;
import welratec.trakzee.models.RFIDDataItem;
import welratec.trakzee.models.RPMStatusItem;
import welratec.trakzee.models.RenameLabelModel;
import welratec.trakzee.models.SearchedPlaceCoordinatesBean;
import welratec.trakzee.models.StatusOfGPSModel;
import welratec.trakzee.models.TemperatureDailyDetailItem;
import welratec.trakzee.models.TemperatureDailySummaryItem;
import welratec.trakzee.models.TireEventsModel;
import welratec.trakzee.models.TirePressureDetailItem;
import welratec.trakzee.models.TodaysJobWasteSummaryItem;
import welratec.trakzee.models.TripClasiificationDetailItem;
import welratec.trakzee.models.VehicleItem;
import welratec.trakzee.models.VehicleItems;
import welratec.trakzee.models.VorGenerateInvoiceItem;
import welratec.trakzee.models.WayPointItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WorkHourVsFuelMileageItem;

// Methods returning Object with a trailing Continuation are Kotlin suspend calls.
public interface MobileServiceApi {

    /**
     * The absolute URL overrides the Retrofit base URL, so this call goes to the ArcGIS geocode
     * service rather than the mobileservice backend. The magicKey and text normally come from an
     * earlier suggestion result, and "f" selects the response format, which must match what
     * SearchedPlaceCoordinatesBean parses.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/find")
    Object findAddressCoordinates(@Query("magicKey") String magicKey, @Query("text") String text,
            @Query("outFields") String outFields, @Query("f") String format,
            Continuation<? super SearchedPlaceCoordinatesBean> continuation);

    /**
     * The relative path "json" resolves against the base URL of whichever Retrofit instance builds
     * this interface. Unlike the other endpoints it has no "mobileservice?method=" prefix, so it
     * only works on an instance whose base URL points at the directions host.
     */
    @GET("json")
    lb.e_2<WayPointItem> getRouteDirections(@Query("origin") String origin,
            @Query("destination") String destination, @Query("sensor") String sensor, @Query("mode") String mode,
            @Query("alternatives") String alter, @Query("key") String key);

    @Multipart
    @POST("mobileservice?method=saveRentInvoice")
    lb.e_2<ApiResponse<VorGenerateInvoiceItem>> saveRentInvoice(@Part("UserId") int UserId,
            @Part MultipartBody.Part file, @Part("Name") RequestBody Name, @Part("email") RequestBody email,
            @Part("contact_no") RequestBody contact_no, @Part("address") RequestBody address,
            @Part("type") RequestBody duration, @Part("duration") int durationValue, @Part("charges") double rent,
            @Part("initial_payment") double initialPayment, @Part("Id_proof") RequestBody Id_proof,
            @Part("vehicle_id") RequestBody VehicleId, @Part("company_id") int company_id,
            @Part("out_side_geofence_vehicle_id") RequestBody Out_Side_Geofence_VehicleId);

    @POST("mobileservice?method=getVehicleGeofenceSummary")
    Object getVehicleGeofenceSummary(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<GeofenceVisitSummeryItem>>> continuation);

    @POST("mobileservice?method=getSWMJobDetailSummary")
    Object getSwmJobDetailSummary(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<JobDetailSummaryItem>>> continuation);

    @POST("mobileservice?method=getSWMTodayJobSummary")
    Object getSwmTodayJobSummary(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<TodaysJobWasteSummaryItem>>> continuation);

    @POST("mobileservice?method=getEfficiencyDetailReport")
    Object getEfficiencyDetailReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<ObjectEfficiencyDetailItem>>> continuation);

    @POST("mobileservice?method=getFuelEconomyDetail")
    Object getFuelEconomyDetail(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<FuelEconomyDetailsItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getFuelTripDetail")
    Object getFuelTripDetail(@Field("UserId") int userId, @Field("vehicle_id") int vehicleId,
            @Field("fromDate") String fromDate, @Field("toDate") String toDate, @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction, @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<FuelTripListItem>>> continuation);

    @POST("mobileservice?method=getRPMStatusReport")
    Object getRpmStatusReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<RPMStatusItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getIdleDetailSummary")
    Object getIdleDetailSummary(@Field("UserId") int userId, @Field("vehicleId") int vehicleId,
            @Field("fromDate") String fromDate, @Field("toDate") String toDate, @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction, @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<IdleDetailItem>>> continuation);

    @POST("mobileservice?method=getVehicleGeofenceTripDetail")
    Object getVehicleGeofenceTripDetail(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<BaseLocationTripDetailItem>>> continuation);

    @POST("mobileservice?method=getFuelAbnormalSummary")
    Object getFuelAbnormalSummary(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<FuelAbnormalSummaryItem>>> continuation);

    /**
     * This call returns a call object instead of suspending, so the caller decides how and where
     * to execute it. Suspend variants must instead be invoked from a coroutine.
     */
    @POST("mobileservice?method=getVehicleByMaintenance")
    lb.e_2<ApiResponse<ArrayList<VehicleItems>>> getVehicleByMaintenance(@Body y7.o_2 request);

    @POST("mobileservice?method=getTemperatureDailySummaryDetail")
    Object getTemperatureDailySummaryDetail(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<TemperatureDailyDetailItem>>> continuation);

    @POST("mobileservice?method=getTemperatureDailySummary")
    Object getTemperatureDailySummary(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<TemperatureDailySummaryItem>>> continuation);

    /**
     * This response is parsed with ApiListResponse, not ApiResponse. The wrapper type must match
     * the JSON shape the routine returns, or deserialization of the payload fails.
     */
    @POST("mobileservice?method=getVehicleTirePressureDetail")
    Object getVehicleTirePressureDetail(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<TirePressureDetailItem>>> continuation);

    /**
     * The user key is lowercase "userId" here, while most form endpoints use "UserId". The vehicle
     * id is sent as a String, so several ids can travel in one value if the caller formats them
     * that way.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getInactiveSummary")
    Object getInactiveSummary(@Field("userId") int userId, @Field("fromDate") String fromDate,
            @Field("toDate") String toDate, @Field("vehicleId") String vehicleId, @Field("Action") String action,
            @Field("SubAction") String subAction, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<InactiveSummaryItem>>> continuation);

    @POST("mobileservice?method=getDigitalPortFuelSummary")
    Object getDigitalPortFuelSummary(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<DigitalPortFuelSummaryItem>>> continuation);

    @POST("mobileservice?method=getBatteryTemperatureReport")
    Object getBatteryTemperatureReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<BatteryTemperatureDetailItem>>> continuation);

    @POST("mobileservice?method=getBatteryFaultReport ")
    Object getBatteryFaultReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<BatteryFaultSummaryItem>>> continuation);

    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    Object getBatteryChargeDischargeHistoryReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<BatteryChargeDischargeSummaryItem>>> continuation);

    @POST("mobileservice?method=getAcknowledgementHistoryDetail")
    Object getAcknowledgementHistoryDetail(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<AcknowledgementHistoryDetailItem>>> continuation);

    @POST("mobileservice?method=getImmobilizeOverview")
    Object getImmobilizeOverview(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<ImmobilizeItem>>> continuation);

    @POST("mobileservice?method=getImmobilizeDetail")
    Object getImmobilizeDetail(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<ImmobilizeDetailItem>>> continuation);

    @POST("mobileservice?method=getWorkHourVsFuelMileage")
    Object getWorkHourVsFuelMileage(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<WorkHourVsFuelMileageItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getDriverData")
    lb.e_2<ApiResponse<DriverItem>> getDriverData(@Field("user_id") int user_id,
            @Field("company_id") String company_id, @Field("branch_id") String branch_id);

    @FormUrlEncoded
    @POST("mobileservice?method=getPathData")
    lb.e_2<ApiResponse<PathDataModel>> getPathData(@Field("user_id") int user_id,
            @Field("vehicle_id") int vehicle_id, @Field("from_date") String from_date,
            @Field("to_date") String to_date);

    /**
     * The result is a list of label overrides keyed by user. An empty list means nothing is
     * renamed for that user.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getUserDefinedLabels")
    Object getUserDefinedLabels(@Field("UserId") int UserId,
            Continuation<? super ApiResponse<ArrayList<RenameLabelModel>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getHelpVideo")
    lb.e_2<ApiResponse<y7.o_2>> getHelpVideo(@Field("user_id") int userId, @Field("project_id") int projectId,
            @Field("screen_id") int screenId, @Field("language_code") String languageCode);

    /**
     * The IMEI is a long because a 15-digit number such as 356938035643809 exceeds the int maximum
     * of 2147483647.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    lb.e_2<y7.o_2> setStreamingStatus(@Field("vehicleid") int vehicle_id, @Field("videotype") String videotype,
            @Field("channelid") String channelid, @Field("imeino") long imeino);

    /**
     * This calls the same server routine as setStreamingStatus and adds the media service, device
     * type and time fields. Callers pick this variant when those values are known.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=setStreamingStatus")
    lb.e_2<y7.o_2> setStreamingStatusWithMedia(@Field("vehicleid") int vehicle_id,
            @Field("videotype") String videotype, @Field("channelid") String channelid,
            @Field("ip_device_media_service") String ip_device_media_service,
            @Field("device_type") String device_type, @Field("time") int time, @Field("imeino") long imeino);

    /**
     * The date travels as a preformatted String, so its format must match what the server parses.
     * imeiNo is a long for the same range reason as in setStreamingStatus.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getCameraFileList")
    lb.e_2<ApiResponse<DashCamSnapshotItem>> getCameraFileList(@Field("userId") int userId,
            @Field("date") String date, @Field("imeiNo") long imeiNo, @Field("type") String type);

    @FormUrlEncoded
    @POST("mobileservice?method=getClassifyTripData")
    lb.e_2<ApiResponse<TripClasiificationDetailItem>> getClassifyTripData(@Field("imei_no") long imeiNo,
            @Field("trip_id") int tripId, @Field("location") String location, @Field("user_id") int userId,
            @Field("project_id") int projectId);

    @POST("mobileservice?method=getPOISummaryFilterData")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<POITypeBean>>> getPoiSummaryFilterData(@Field("ScreenId") String ScreenId,
            @Field("Action") String Action, @Field("ScreenType") String ScreenType,
            @Field("SubAction") String SubAction, @Field("EntityId") int EntityId);

    /**
     * Form keys here are capitalised ("FromDate", "VehicleId"), unlike the lowercase "fromDate"
     * used by getFuelTripDetail. Each routine must receive exactly the casing it reads.
     */
    @POST("mobileservice?method=getRfidDataReport")
    @FormUrlEncoded
    Object getRfidDataReport(@Field("UserId") int UserId, @Field("FromDate") String FromDate,
            @Field("ToDate") String ToDate, @Field("VehicleId") String VehicleId, @Field("Action") String Action,
            @Field("SubAction") String SubAction, @Field("ScreenId") String ScreenId,
            @Field("ScreenType") String ScreenType, @Field("EntityId") int EntityId,
            Continuation<? super ApiResponse<ArrayList<RFIDDataItem>>> continuation);

    @POST("mobileservice?method=getUserVehicle")
    Object getUserVehicle(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<VehicleItem>>> continuation);

    @POST("mobileservice?method=getFleetUsagesWidgetData")
    Object getFleetUsagesWidgetData(@Body y7.o_2 request,
            Continuation<? super ApiResponse<DashboardFleetUsageBean>> continuation);

    @POST("mobileservice?method=getFuelUsageDetailReport")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<FuelUsageDetailItem>>> getFuelUsageDetailReport(@Field("UserId") int UserId,
            @Field("VehicleId") String VehicleId, @Field("FromDate") String FromDate,
            @Field("ToDate") String ToDate, @Field("Action") String Action, @Field("ScreenId") String ScreenId,
            @Field("ScreenType") String ScreenType, @Field("SubAction") String SubAction,
            @Field("EntityId") int EntityId);

    /**
     * This endpoint returns a single LoadChartReportItem rather than a list, so an empty result
     * arrives as an object and not as an empty array.
     */
    @POST("mobileservice?method=getLoadChartData")
    Object getLoadChartData(@Body y7.o_2 req, Continuation<? super ApiResponse<LoadChartReportItem>> continuation);

    @POST("mobileservice?method=getSWMStatusFilter")
    Object getSwmStatusFilter(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<JobFilterModel.Status>>> continuation);

    @POST("mobileservice?method=getTrakzeeVehicleJobDetailReport")
    Object getTrakzeeVehicleJobDetailReport(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<ObjectJobDetailItem>>> continuation);

    @POST("mobileservice?method=getTrakzeeActualJobSummaryReport")
    Object getTrakzeeActualJobSummaryReport(@Body y7.o_2 request,
            Continuation<? super ApiListResponse<ArrayList<JobSummaryItem>>> continuation);

    @POST("mobileservice?method=expenseType")
    Object getExpenseType(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<ExpenseCategoryTypeItem>>> continuation);

    @POST("mobileservice?method=getBatteryTemperature")
    Object getBatteryTemperature(@Body y7.o_2 request, Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getObjectModeWidgetData")
    Object getObjectModeWidgetData(@Body y7.o_2 request,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getNightDrivingViolationWidgetData")
    Object getNightDrivingViolationWidgetData(@Body y7.o_2 request,
            Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getEngineParameter")
    lb.e_2<ApiResponse<HealthIssueItem>> getEngineParameter(@Body y7.o_2 req);

    /**
     * The form keys are snake case ("from_date", "vehicle_id") for this routine. Mixing in the
     * camel-case keys of other reports would send fields the server does not read.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getEngineTemperatureSummaryReport")
    lb.e_2<ApiResponse<ArrayList<EngineTempretureSummaryModel>>> getEngineTemperatureSummaryReport(
            @Field("user_id") int user_id, @Field("from_date") String from_date, @Field("to_date") String to_date,
            @Field("vehicle_id") String vehicle_id, @Field("Action") String action,
            @Field("SubAction") String subAction, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("EntityId") int entityId);

    @POST("mobileservice?method=getAnnouncementSubLevelData")
    lb.e_2<ApiResponse<ArrayList<AddAnnouncementItem>>> getAnnouncementSubLevelData(@Body y7.o_2 request);

    /**
     * Data is one form field holding the whole object description as text. The caller must
     * serialize the structure to a string before calling.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=addEditObjectDetail")
    Object addEditObjectDetail(@Field("UserId") int UserId, @Field("Data") String Data,
            Continuation<? super ApiResponse<y7.o_2>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getObjectDetail")
    Object getObjectDetail(@Field("UserId") int userId, @Field("VehicleId") int vehicleId,
            Continuation<? super ApiResponse<AddEditObjectItem>> continuation);

    /**
     * The payload type is Object, so the response data is left untyped. Callers check status
     * fields only or cast the data themselves.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=saveSchedule")
    lb.e_2<ApiResponse<Object>> saveSchedule(@Field("data") String data);

    /**
     * The "company_id" key is filled from the individual company id. Dates use "from_date_time"
     * and "to_date_time", so they should include a time part.
     */
    @POST("mobileservice?method=getVehicleOnRentSummaryReport")
    @FormUrlEncoded
    lb.e_2<ApiResponse<RentSummaryItem>> getVehicleOnRentSummaryReport(@Field("user_id") int user_id,
            @Field("from_date_time") String from_date_time, @Field("to_date_time") String to_date_time,
            @Field("company_id") String individual_company_id, @Field("branch_id") String branch_id,
            @Field("vehicle_model_id") String vehicle_model_id, @Field("Action") String action,
            @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType,
            @Field("SubAction") String SubAction, @Field("EntityId") int EntityId);

    /**
     * The value sent under "rent_status" filters the report by rent status.
     */
    @POST("mobileservice?method=getVehicleOnRentVehicleStatusReport")
    @FormUrlEncoded
    lb.e_2<ApiResponse<RentStatusItem>> getVehicleOnRentVehicleStatusReport(@Field("user_id") int user_id,
            @Field("company_id") String company_id, @Field("branch_id") String branch_id,
            @Field("rent_status") String vehicle_id, @Field("Action") String action,
            @Field("ScreenId") String screenId, @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction, @Field("EntityId") int entityId);

    /**
     * Unlike the other rent reports, company, branch and vehicle model ids are ints here. A value
     * meaning "all" must therefore be expressed as a number the server accepts.
     */
    @POST("mobileservice?method=getVehicleOnRentVehicleUtilizationDetailReport")
    @FormUrlEncoded
    lb.e_2<ApiResponse<VehicleOnRentUtilizationReport>> getVehicleOnRentVehicleUtilizationDetailReport(
            @Field("user_id") int user_id, @Field("company_id") int company_id, @Field("branch_id") int branch_id,
            @Field("vehicle_model_id") int vehicle_model_id, @Field("from_date_time") String from_date_time,
            @Field("to_date_time") String to_date_time, @Field("Action") String action,
            @Field("SubAction") String subAction, @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType, @Field("EntityId") int entityId);

    @POST("mobileservice?method=saveTooltipCustomization")
    lb.e_2<ApiResponse<y7.o_2>> saveTooltipCustomization(@Body y7.o_2 request);

    @POST("mobileservice?method=getMobileTemperatureSummary")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<MasterTemperatureSummaryItem>>> getMobileTemperatureSummary(
            @Field("UserId") int UserId, @Field("FromDate") String FromDate, @Field("ToDate") String ToDate,
            @Field("ObjectId") String ObjectId, @Field("Action") String Action, @Field("SubAction") String SubAction,
            @Field("ScreenId") String ScreenId, @Field("ScreenType") String ScreenType,
            @Field("EntityId") int EntityId);

    @POST("mobileservice?method=getObjectTireEventSummaryReport")
    Object getObjectTireEventSummaryReport(@Body y7.o_2 request,
            Continuation<? super ApiResponse<ArrayList<TireEventsModel>>> continuation);

    @POST("mobileservice?method=getPOIByCategory")
    lb.e_2<ApiResponse<ArrayList<FindNearByAddress>>> getPoiByCategory(@Body y7.o_2 request);

    /**
     * The device model id goes as a String form field. The result describes the status command for
     * that GPS model.
     */
    @POST("mobileservice?method=getStatusOfGPSModelCommand")
    @FormUrlEncoded
    Object getStatusOfGpsModelCommand(@Field("gps_device_model_id") String gps_device_model_id,
            Continuation<? super ApiResponse<StatusOfGPSModel>> continuation);

    /**
     * Only the user id is sent, so the filter options returned depend solely on that user.
     */
    @POST("mobileservice?method=getADASEventFilterData")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<AdasEventFilterModel>>> getAdasEventFilterData(@Field("user_id") int user_id);
}
