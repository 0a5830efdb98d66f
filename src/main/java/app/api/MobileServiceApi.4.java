package app.api;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import lb.j_2;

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
import retrofit2.http.Url;

import welratec.trakzee.models.AcDetailItem;
import welratec.trakzee.models.AcSummaryItem;
import welratec.trakzee.models.AdminItem;
import welratec.trakzee.models.AlertPOIBean;
import welratec.trakzee.models.AnalogDataDetailItem;
import welratec.trakzee.models.AnnouncementForItem;
import welratec.trakzee.models.BaseLocationTripItem;
import welratec.trakzee.models.BatteryChargeDischargeDetailItem;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.DashboardStatusBean;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.ValmeDorDetailItem;
import welratec.trakzee.models.ValmeDorSummaryItem;
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel;
import welratec.trakzee.models.FenceTripSummery;
import welratec.trakzee.models.FindNearByVehicle;
import welratec.trakzee.models.FuelEconomySummaryItem;
import welratec.trakzee.models.FuelFillDrainSummaryItem;
import welratec.trakzee.models.FuelFillDrainWithGraphItem;
import welratec.trakzee.models.FuelPriceItem;
import welratec.trakzee.models.GeofenceSummaryItem;
import welratec.trakzee.models.GeofenceToGeofenceDetailItem;
import welratec.trakzee.models.JobFilterModel;
import welratec.trakzee.models.JobSummaryDetailItem;
import welratec.trakzee.models.JobSummaryWasteItem;
import welratec.trakzee.models.JobWithMostMissedPointsItem;
import welratec.trakzee.models.Live2g4gImageItem;
import welratec.trakzee.models.LoadingUnloadingSummaryItem;
import welratec.trakzee.models.MaintenanceDetailItem;
import welratec.trakzee.models.MasterTemperatureDetailItem;
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem;
import welratec.trakzee.models.NameValueModel;
import welratec.trakzee.models.ObjectItem;
import welratec.trakzee.models.ObjectModeBean;
import welratec.trakzee.models.POIDataBean;
import welratec.trakzee.models.ReminderStatusAckItem;
import welratec.trakzee.models.ReminderStatusReportItem;
import welratec.trakzee.models.ScheduleCommandEditData;
import welratec.trakzee.models.ScheduleReportDetailItem;
import welratec.trakzee.models.SearchedPlaceBean;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.TPMSItem;
import welratec.trakzee.models.TodayJobStatusDetailItem;
import welratec.trakzee.models.TravelDetailWithGraphItem;
import welratec.trakzee.models.UnitItem;
import welratec.trakzee.models.UtilizationSummaryItem;
import welratec.trakzee.models.VorGenerateInvoiceItem;
import welratec.trakzee.models.VorVehiclePositionItem;
import welratec.trakzee.models.WidgetBean;

public interface MobileServiceApi {

    /**
     * An absolute URL makes Retrofit ignore the base URL, so this call goes to the ArcGIS geocoder
     * rather than the mobile service. Interceptors or headers added for the mobile service still
     * run on it if they share the client.
     */
    @GET("https://geocode.arcgis.com/arcgis/rest/services/World/GeocodeServer/suggest")
    Object suggestPlaces(@Query("text") String text, @Query("f") String format, Continuation<? super SearchedPlaceBean> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getTrakzeeObjectList")
    lb.e_2<ApiResponse<ArrayList<ObjectItem>>> getTrakzeeObjectList(@Field("UserId") int userId);

    @POST("mobileservice?method=getData")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ScheduleCommandEditData>> getScheduleCommandEditData(@Field("schedule_command_id") int schedule_command_id);

    /**
     * A multipart request with one part per argument. Text values must be wrapped as RequestBody
     * by the caller. Primitive parts such as int and double go through the configured converter,
     * so their encoding depends on the converter factory. The unnamed filePart must be a
     * MultipartBody.Part that carries its own name and filename. The part names, including
     * "diffrence_amount", must match the server exactly.
     */
    @POST("mobileservice?method=saveEditRentInvoice")
    @Multipart
    lb.e_2<ApiResponse<VorGenerateInvoiceItem>> saveEditRentInvoice(
            @Part("invoice_number") int invoiceNumber,
            @Part(value = "rent_time") RequestBody rent_time,
            @Part(value = "return_time") RequestBody return_time,
            @Part(value = "total_amount") double total_amount,
            @Part(value = "vehicle_data") RequestBody vehicle_data,
            @Part(value = "company_logo_image_id") int company_logo_image_id,
            @Part("address") RequestBody address,
            @Part(value = "initial_rent_duration") RequestBody initial_rent_duration,
            @Part("tax") double tax,
            @Part("type") RequestBody type,
            @Part(value = "travel_duration") RequestBody travel_duration,
            @Part("charges") double charges,
            @Part(value = "contact_no") RequestBody contact_no,
            @Part(value = "diffrence_amount") double diffrence_amount,
            @Part("name") RequestBody name,
            @Part("initial_payment") double initial_payment,
            @Part("no_of_vehicles") int no_of_vehicles,
            @Part("email") RequestBody email,
            @Part(value = "travel_distance") RequestBody travel_distance,
            @Part("vehicle_name") RequestBody vehicle_name,
            @Part MultipartBody.Part filePart,
            @Part("duration") RequestBody duration
    );

    /**
     * The full request URL comes from the caller, so the base URL and any fixed path do not apply.
     * A relative value is resolved against the base URL, and an absolute one replaces it.
     */
    @GET
    Object getJobWithMostMissedPointsByUrl(@Url String url, Continuation<? super ApiResponse<JobWithMostMissedPointsItem>> continuation);

    /**
     * Report calls repeat a set of fields: Action, SubAction, ScreenId, ScreenType and EntityId.
     * Keep them alongside the report parameters, because dropping one changes what the server
     * receives.
     */
    @POST("mobileservice?method=getAnalogDataDetailReport")
    @FormUrlEncoded
    Object getAnalogDataDetailReport(
            @Field("user_id") int userId,
            @Field("vehicle_id") int vehicleId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("ai_port_id") int aiPortId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<AnalogDataDetailItem>>> continuation
    );

    /**
     * Methods that take a JSON body send the object through the converter as is. The keys it must
     * contain are set by whoever builds it, not by this interface.
     */
    @POST("mobileservice?method=getSWMFilter")
    Object getSwmFilter(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<JobFilterModel>>> continuation);

    @POST("mobileservice?method=getTrakzeeActualJobDetailReport")
    Object getTrakzeeActualJobDetailReport(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<JobSummaryDetailItem>>> continuation);

    @POST("mobileservice?method=acknowledgeReminder")
    Object acknowledgeReminder(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<Object>> continuation);

    @POST("mobileservice?method=getDocumentType")
    Object getDocumentType(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<DefaultItem>>> continuation);

    @POST("mobileservice?method=getTireModelData")
    Object getTireModelData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<filter.FilterItem>>> continuation);

    /**
     * This method returns j_2 instead of e_2. The call adapter registered on the Retrofit instance
     * has to support every return type declared here, or creating the service fails.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getDuplicateVehicleAlertType")
    j_2<ApiResponse<Object>> getDuplicateVehicleAlertType(
            @Field("UserId") int userId,
            @Field("CompanyId") String companyId,
            @Field("VehicleId") String vehicleId,
            @Field("AlarmCategoryId") String alarmCategoryId,
            @Field("Mode") String mode,
            @Field("AlarmSpecificationId") String alarmSpecificationId
    );

    @POST("mobileservice?method=getTpmsTabData")
    Object getTpmsTabData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<TPMSItem>> continuation);

    @POST("mobileservice?method=getAnnouncementFor")
    Object getAnnouncementFor(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<AnnouncementForItem>>> continuation);

    @POST("mobileservice?method=getFuelPrice")
    Object getFuelPrice(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<FuelPriceItem>> continuation);

    @POST("mobileservice?method=getReminderConsiderationType")
    Object getReminderConsiderationType(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<SpinnerItem>>> continuation);

    @POST("mobileservice?method=addModifiedUserDashboardConfig")
    Object addModifiedUserDashboardConfig(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<y7.o_2>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getEventWiseFuelUsageSummaryReport")
    lb.e_2<ApiResponse<ArrayList<EventWiseFuelUsageSummaryModel>>> getEventWiseFuelUsageSummaryReport(
            @Field("user_id") int userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicleId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId
    );

    @POST("mobileservice?method=getUnitData")
    @FormUrlEncoded
    Object getUnitData(@Field("UserId") int userId, Continuation<? super ApiResponse<UnitItem>> continuation);

    /**
     * The trailing space inside the method value is part of the query string sent. Removing it
     * changes the request the server sees, so test against the server before editing.
     */
    @POST("mobileservice?method=getBatteryChargeDischargeHistoryReport ")
    Object getBatteryChargeDischargeHistoryReport2(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<BatteryChargeDischargeDetailItem>>> continuation);

    @POST("mobileservice?method=getNewExpenseDetailReport")
    Object getNewExpenseDetailReport(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<y7.o_2>> continuation);

    @POST("mobileservice?method=getValmeDorSummary")
    @FormUrlEncoded
    Object getValmeDorSummary(
            @Field("user_id") int userId,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId,
            @Field("driver_id") String driverId,
            @Field("rating") String rating,
            @Field("from_date_time") String fromDateTime,
            @Field("to_date_time") String toDateTime,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ValmeDorSummaryItem>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getDeviceBasedVehicle")
    lb.e_2<ApiResponse<ArrayList<NameValueModel>>> getDeviceBasedVehicle(
            @Field("user_id") int userId,
            @Field("company_id") String companyId,
            @Field("device_type_id") int deviceTypeId
    );

    /**
     * This response is wrapped in ApiListResponse rather than ApiResponse. The parsing and error
     * handling differ from the neighbouring report calls.
     */
    @POST("mobileservice?method=getLoadUnloadSummary")
    Object getLoadUnloadSummary(@Body y7.o_2 jsonPayload, Continuation<? super ApiListResponse<ArrayList<LoadingUnloadingSummaryItem>>> continuation);

    @POST("mobileservice?method=getSWMJobSummary")
    Object getSwmJobSummary(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<JobSummaryWasteItem>>> continuation);

    @POST("mobileservice?method=getFindNearByData")
    lb.e_2<ApiResponse<ArrayList<FindNearByVehicle>>> getFindNearByData(@Body y7.o_2 jsonPayload);

    @POST("mobileservice?method=dashboardExpense")
    Object getDashboardExpense(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=addAlertComment")
    Object addAlertComment(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<y7.o_2>> continuation);

    @POST("mobileservice?method=getUtilizationReport")
    Object getUtilizationReport(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<UtilizationSummaryItem>>> continuation);


    @POST("mobileservice?method=getFuelEconomySummary")
    Object getFuelEconomySummary(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<FuelEconomySummaryItem>>> continuation);

    @POST("mobileservice?method=getTPMSChartData")
    Object getTpmsChartData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<TPMSItem>>> continuation);

    @POST("mobileservice?method=getFillDrain")
    Object getFillDrain(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<FuelFillDrainSummaryItem>>> continuation);

    @POST("mobileservice?method=getFuelSources")
    Object getFuelSources(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<DefaultItem>>> continuation);

    @POST("mobileservice?method=getFuelType")
    Object getFuelType(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<DefaultItem>>> continuation);

    @POST("mobileservice?method=getFillDrainDetail")
    lb.e_2<ApiResponse<FuelFillDrainWithGraphItem>> getFillDrainDetail(@Body y7.o_2 jsonPayload);

    @POST("mobileservice?method=getMaintenanceData")
    lb.e_2<ApiResponse<ArrayList<MaintenanceDetailItem>>> getMaintenanceData(@Body y7.o_2 jsonPayload);

    @POST("mobileservice?method=getMaintenanceType")
    @FormUrlEncoded
    Object getMaintenanceType(@Field("UserId") int userId, Continuation<? super ApiResponse<ArrayList<SpinnerItem>>> continuation);

    @POST("mobileservice?method=reminderReport")
    Object getReminderReport(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<ReminderStatusReportItem>>> continuation);

    @POST("mobileservice?method=getReminderData")
    Object getReminderData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ReminderStatusAckItem>> continuation);

    @POST("mobileservice?method=getEmailLogWidgetData")
    Object getEmailLogWidgetData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @POST("mobileservice?method=getGeofenceTripReportData")
    Object getGeofenceTripReportData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<FenceTripSummery>>> continuation);

    @POST("mobileservice?method=getValmeDorDetail")
    @FormUrlEncoded
    Object getValmeDorDetail(
            @Field("pid") String pid,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ValmeDorDetailItem>> continuation
    );

    @POST("mobileservice?method=getGeofenceToGeofenceTripDetail")
    Object getGeofenceToGeofenceTripDetail(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<GeofenceToGeofenceDetailItem>>> continuation);

    @POST("mobileservice?method=getScheduleReport")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<ScheduleReportDetailItem>>> getScheduleReport(
            @Field("screen_id") int screenId,
            @Field("user_id") int userId,
            @Field("project_id") int projectId
    );

    /**
     * The activation key is sent as form field "activationkey" in lower case. The response is a
     * plain StatusResponse with no ApiResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getToConnectStatus")
    lb.e_2<StatusResponse> getToConnectStatus(@Field("activationkey") String activationKey);

    @POST("mobileservice?method=addMiniReminder")
    Object addMiniReminder2(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<y7.o_2>> continuation);

    /**
     * This hits the same getBranchData endpoint as getBranchList below, as a suspend function
     * instead of a wrapped call. Any change to its fields has to be made in both.
     */
    @POST("mobileservice?method=getBranchData")
    @FormUrlEncoded
    Object getBranchData(@Field("UserId") int userId, @Field("CompanyId") String companyId, Continuation<? super ApiResponse<ArrayList<BranchItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getAdmin")
    Object getAdmin2(@Field("UserId") int userId, Continuation<? super ApiResponse<ArrayList<AdminItem>>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getBranchData")
    lb.e_2<ApiResponse<ArrayList<BranchItem>>> getBranchList(
            @Field("UserId") int userId,
            @Field("CompanyId") String companyId
    );

    /**
     * Unlike the similar report calls, EntityId is sent here as a String. The form encoding is the
     * same, but callers pass text.
     */
    @FormUrlEncoded
    @POST("mobileservice?method=getGeofenceSummaryData")
    Object getGeofenceSummaryData(
            @Field("UserId") int userId,
            @Field("company_id") String companyId,
            @Field("branch_id") String branchId,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") String entityId,
            Continuation<? super ApiResponse<ArrayList<GeofenceSummaryItem>>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getPOIData")
    lb.e_2<ApiResponse<POIDataBean>> getPoiData(
            @Field("PoiId") String poiId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getAlertPOIData")
    lb.e_2<ApiResponse<ArrayList<AlertPOIBean>>> getAlertPoiData(
            @Field("UserId") int userId,
            @Field("CompanyId") String companyId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getACDigitalInputDetailReport")
    Object getAcDigitalInputDetailReport(
            @Field("user_id") int userId,
            @Field("vehicle_id") int vehicleId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<AcDetailItem>>> continuation
    );

    @POST("mobileservice?method=getTrakzeeJobCheckPointStatusReport")
    Object getTrakzeeJobCheckPointStatusReport(@Body y7.o_2 jsonPayload, Continuation<? super ApiListResponse<ArrayList<TodayJobStatusDetailItem>>> continuation);

    @POST("mobileservice?method=getUserLanguage")
    Object getUserLanguage(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<language.LanguageItem>>> continuation);

    @POST("mobileservice?method=getAlertCountWidgetData")
    Object getAlertCountWidgetData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<WidgetBean>> continuation);

    @POST("mobileservice?method=getFleetStatusWidgetData")
    Object getFleetStatusWidgetData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<DashboardStatusBean>> continuation);

    @POST("mobileservice?method=getDevicesVsProjectWidgetData")
    Object getDevicesVsProjectWidgetData(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ObjectModeBean>> continuation);

    @FormUrlEncoded
    @POST("mobileservice?method=getTravelDetailSummary")
    Object getTravelDetailSummary(
            @Field("userId") int userId,
            @Field("vehicleId") int vehicleId,
            @Field("fromDate") String fromDate,
            @Field("toDate") String toDate,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<TravelDetailWithGraphItem>> continuation
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getMobileTemperatureDetailSummary")
    lb.e_2<ApiResponse<ArrayList<MasterTemperatureDetailSummaryItem>>> getMobileTemperatureDetailSummary(
            @Field("UserId") int userId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("ObjectId") String objectId,
            @Field("PortId") int portId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId
    );

    @POST("mobileservice?method=getMobileTemperatureDetail")
    @FormUrlEncoded
    lb.e_2<ApiResponse<ArrayList<MasterTemperatureDetailItem>>> getMobileTemperatureDetail(
            @Field("UserId") int userId,
            @Field("FromDate") String fromDate,
            @Field("ToDate") String toDate,
            @Field("ObjectId") String objectId,
            @Field("PortId") int portId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId
    );

    @FormUrlEncoded
    @POST("mobileservice?method=getAcDigitalInputSummaryReport")
    Object getAcDigitalInputSummaryReport(
            @Field("user_id") int userId,
            @Field("from_date") String fromDate,
            @Field("to_date") String toDate,
            @Field("vehicle_id") String vehicleId,
            @Field("Action") String action,
            @Field("SubAction") String subAction,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("EntityId") int entityId,
            Continuation<? super ApiResponse<ArrayList<AcSummaryItem>>> continuation
    );

    @POST("mobileservice?method=getCameraImages")
    lb.e_2<ApiResponse<Live2g4gImageItem>> getCameraImages(@Body y7.o_2 jsonPayload);

    /**
     * Logout returns the pf b_2 wrapper, unlike the other endpoints. The call adapter for that
     * type must also be registered.
     */
    @POST("mobileservice?method=doLogout")
    @FormUrlEncoded
    pf.b_2<StatusResponse> doLogout(
            @Field("MobileIMEI") String mobileImei,
            @Field("FCMKEY") String fcmKey,
            @Field("AppName") String appName,
            @Field("Action") String action,
            @Field("ScreenId") String screenId,
            @Field("ScreenType") String screenType,
            @Field("SubAction") String subAction,
            @Field("EntityId") int entityId
    );

    /**
     * The server method name is spelled "Possition" and must stay that way for the request to
     * reach the endpoint.
     */
    @POST("mobileservice?method=getVehiclesCurrentPossition")
    @FormUrlEncoded
    lb.e_2<ApiResponse<VorVehiclePositionItem>> getVehiclesCurrentPosition(@Field("UserId") int userId, @Field("ProjectId") String projectId, @Field("vehicle_id") String vehicleId);

    @POST("mobileservice?method=getVehicleGeofenceTripSummary")
    Object getVehicleGeofenceTripSummary(@Body y7.o_2 jsonPayload, Continuation<? super ApiResponse<ArrayList<BaseLocationTripItem>>> continuation);
}
