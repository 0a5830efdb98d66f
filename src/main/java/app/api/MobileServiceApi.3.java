package app.api;

import java.util.ArrayList;

import lb.j_2;
import sf.o_2;
import sf.t_2;
import sf.y_2;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.ADASSummaryModel;
import welratec.trakzee.models.AcknowledgementHistoryItem;
import welratec.trakzee.models.AdasDmsEventItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.AddAlertTypeBean;
import welratec.trakzee.models.AlertDetailCardItem;
import welratec.trakzee.models.BranchItem;
import welratec.trakzee.models.CompanyDataItem;
import welratec.trakzee.models.CreditItem;
import welratec.trakzee.models.DeviceTypeItem;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.DriverJobSummaryItem;
import welratec.trakzee.models.EfficiencySummaryItem;
import welratec.trakzee.models.ExpenseSubtypeSummaryItem;
import welratec.trakzee.models.FenceInsideTravel;
import welratec.trakzee.models.FuelAbnormalDetailsItem;
import welratec.trakzee.models.FuelAndTollExtraItem;
import welratec.trakzee.models.FuelConsumptionItem;
import welratec.trakzee.models.GeofenceMapDetailItem;
import welratec.trakzee.models.GeofenceReportDetailItem;
import welratec.trakzee.models.GeofenceVisitDetailItem;
import welratec.trakzee.models.HistoryBean;
import welratec.trakzee.models.IdleSummaryItem;
import welratec.trakzee.models.LiveTrackingItems;
import welratec.trakzee.models.LoadingUnloadingDetailItem;
import welratec.trakzee.models.LockUnlockDetailItem;
import welratec.trakzee.models.LoginBean;
import welratec.trakzee.models.OverSpeedSummaryItem;
import welratec.trakzee.models.PaymentInfo;
import welratec.trakzee.models.ScheduleCommandRawData;
import welratec.trakzee.models.StatusCommandBean;
import welratec.trakzee.models.TireStatusItem;
import welratec.trakzee.models.TireStatusNewItem;
import welratec.trakzee.models.TollDistanceDetailItem;
import welratec.trakzee.models.TripEVSummaryItem;
import welratec.trakzee.models.UserBean;
import welratec.trakzee.models.VehicleItem;
import welratec.trakzee.models.VehicleRentItem;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WorkHourDetailItem;
import welratec.trakzee.models.WorkHourSummaryItem;

/**
 * Every method posts to the single "mobileservice" endpoint and picks the server routine with the
 * "method" query value fixed in its path, so renaming a Java method never changes what the server
 * runs; only the string in the path does.
 */
public interface MobileServiceApi {

    // ==================== Authentication ====================

    @sf.e_2
    @o_2("mobileservice?method=doLogin")
    Object doLogin(
        @sf.c_2("UserName") String userName,
        @sf.c_2("Password") String password,
        @sf.c_2("FCMKEY") String fcmKey,
        @sf.c_2("MobileIMEI") String mobileIMEI,
        @sf.c_2("project_id") int projectId,
        @sf.c_2("insert_fcm") boolean insertFcm,
        @sf.c_2("version") String version,
        @sf.c_2("package") String packageName,
        @sf.c_2("devicetype") String deviceType,
        @sf.c_2("Action") String action,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("EntityId") int entityId,
        wc.d_2<? super ListResponse<ArrayList<LoginBean>>> continuation
    );

    // ==================== Configuration ====================

    // The service method name is passed as the "method" query parameter
    @o_2("mobileservice")
    Object callMethod(@t_2("method") String method, @sf.a_2 y7.o_2 body,
            wc.d_2<? super ApiResponse<y7.o_2>> continuation);

    /**
     * This returns the lb.e_2 wrapper instead of suspending, so it runs only when that wrapper is
     * collected or executed, not when the method is called.
     */
    @sf.e_2
    @o_2("mobileservice?method=getRawData")
    lb.e_2<ApiResponse<ScheduleCommandRawData>> getRawData(@sf.c_2("language_code") String languageCode);

    /**
     * Methods that take a y7.o_2 body send that object as the request body instead of form fields;
     * the caller builds every key the server expects.
     */
    @o_2("mobileservice?method=setUserLanguages")
    Object setUserLanguage(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<y7.o_2>> continuation);

    @o_2("mobileservice?method=validateExpression")
    Object validateExpression(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<y7.o_2>> continuation);

    @o_2("mobileservice?method=saveUserDashboardDateFilter")
    Object saveUserDashboardDateFilter(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<y7.o_2>> continuation);

    /**
     * The result type is Object because the reply is not mapped to a model; callers get only the
     * ApiResponse envelope.
     */
    @o_2("mobileservice?method=setUserMapType")
    Object setUserMapType(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<Object>> continuation);

    /**
     * Payment details come back as a single PaymentInfo object, not a list.
     */
    @o_2("mobileservice?method=getPaymentInfo")
    Object getPaymentInfo(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<PaymentInfo>> continuation);

    // ==================== Alerts ====================

    @o_2("mobileservice?method=getAcknowledgementHistory")
    Object getAcknowledgementHistory(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<AcknowledgementHistoryItem>>> continuation);

    /**
     * Every field is sent even when unused, so callers pass the full set and the server decides
     * which ones apply for the chosen Mode; dropping a parameter removes that form field from the
     * request.
     */
    @sf.e_2
    @o_2("mobileservice?method=getAddAlertData")
    j_2<ApiResponse<Object>> getAddAlertData(
        @sf.c_2("Mode") String mode,
        @sf.c_2("AlarmSpecificationId") String alarmSpecificationId,
        @sf.c_2("UserLoginId") int userId,
        @sf.c_2("CompanyId") String companyId,
        @sf.c_2("BranchId") String branchId,
        @sf.c_2("VehicleId") String vehicleId,
        @sf.c_2("AlarmCategoryId") String alarmCategoryId,
        @sf.c_2("GeofenceDataId") String geofenceDataId,
        @sf.c_2("AddressBookId") String addressBookId,
        @sf.c_2("DigitalType") String digitalType,
        @sf.c_2("LimitType") String limitType,
        @sf.c_2("MinLimit") String minLimit,
        @sf.c_2("LimitType2") String limitType2,
        @sf.c_2("MinLimit2") String minLimit2,
        @sf.c_2("consider_break") String considerBreak,
        @sf.c_2("DeviationBasedOn") String deviationBasedOn,
        @sf.c_2("MaxLimit") String maxLimit,
        @sf.c_2("AlertAction") String alertAction,
        @sf.c_2("MobileNo") String mobileNo,
        @sf.c_2("Email") String email,
        @sf.c_2("Alertpertrip") String alertPerTrip,
        @sf.c_2("LimitValue") String limitValue,
        @sf.c_2("SpecificationName") String specificationName,
        @sf.c_2("notification_userId") String notificationUserId,
        @sf.c_2("AlarmContent") String alarmContent,
        @sf.c_2("SubCategoryId") String subCategoryId,
        @sf.c_2("valid_day") String validDay,
        @sf.c_2("valid_start_time") String validStartTime,
        @sf.c_2("valid_end_time") String validEndTime,
        @sf.c_2("alert_generation_on") String alertGenerationOn,
        @sf.c_2("Action") String action,
        @sf.c_2("EntityId") String entityId,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("notification_sound_id") String notificationSoundId,
        @sf.c_2("based_on") String basedOn,
        @sf.c_2("vehicle_group_ids") String vehicleGroupIds,
        @sf.c_2("vehicle_type_ids") String vehicleTypeIds,
        @sf.c_2("queue_duration") int queueDuration
    );

    @sf.e_2
    @o_2("mobileservice?method=getAlertTypeData")
    lb.e_2<ApiResponse<ArrayList<AddAlertTypeBean>>> getAlertTypeData(
        @sf.c_2("UserId") int userId,
        @sf.c_2("CompanyId") String companyId,
        @sf.c_2("ProjectId") int projectId
    );

    /**
     * Uses ApiListResponse rather than ApiResponse, so the reply is parsed with that wrapper's
     * fields; changing the wrapper type changes how the reply is read.
     */
    @o_2("mobileservice?method=getVehicleAlertDetail")
    Object getVehicleAlertDetail(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiListResponse<ArrayList<AlertDetailCardItem>>> continuation);

    /**
     * The schedule itself travels as one string in the "data" field, so the caller encodes it
     * before the call.
     */
    @sf.e_2
    @o_2("mobileservice?method=saveCommandSchedule")
    lb.e_2<ApiResponse<Object>> saveCommandSchedule(
        @sf.c_2("data") String data,
        @sf.c_2("Action") String action,
        @sf.c_2("EntityId") String entityId,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction
    );

    // ==================== Tracking ====================

    @sf.e_2
    @o_2("mobileservice?method=getLiveTrackingData")
    lb.e_2<ApiResponse<LiveTrackingItems>> getLiveTrackingData(
        @sf.c_2("UserId") int userId,
        @sf.c_2("Action") String action,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("EntityId") String entityId,
        @sf.c_2("ProjectName") String projectName
    );

    /**
     * The reply is a single AdasDmsEventItem, not a list.
     */
    @o_2("mobileservice?method=getDriverRatingADASEvents")
    Object getDriverRatingADASEvents(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<AdasDmsEventItem>> continuation);

    /**
     * TireBrand is sent as an int while the company and branch ids are strings, matching the field
     * types this call expects.
     */
    @sf.e_2
    @o_2("mobileservice?method=getTireStatusData")
    Object getTireStatusData(
        @sf.c_2("CompanyId") String companyId,
        @sf.c_2("branch_id") String branchId,
        @sf.c_2("TireBrand") int tireBrand,
        @sf.c_2("Action") String action,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("EntityId") String entityId,
        wc.d_2<? super ApiResponse<ArrayList<TireStatusItem>>> continuation
    );

    /**
     * Body-based variant of the tire status call; it uses the ApiListResponse wrapper and the
     * newer item type, so it is not interchangeable with getTireStatusData.
     */
    @o_2("mobileservice?method=getTireStatus")
    Object getTireStatus(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiListResponse<ArrayList<TireStatusNewItem>>> continuation);

    /**
     * Only pid identifies the event; the remaining fields are the same Action, Screen and Entity
     * context sent with most calls here.
     */
    @sf.e_2
    @o_2("mobileservice?method=getADASEventDetail")
    Object getADASEventDetail(
        @sf.c_2("pid") String pid,
        @sf.c_2("Action") String action,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("EntityId") int entityId,
        wc.d_2<? super ApiResponse<ADASDetailModel>> continuation
    );

    /**
     * Dates are sent as caller-formatted strings, so the caller chooses the date format that goes
     * to the server.
     */
    @sf.e_2
    @o_2("mobileservice?method=getADASEventSummary")
    lb.e_2<ApiResponse<ADASSummaryModel>> getADASEventSummary(
        @sf.c_2("user_id") int userId,
        @sf.c_2("company_id") String companyId,
        @sf.c_2("branch_id") String branchId,
        @sf.c_2("driver_id") String driverId,
        @sf.c_2("adas_event_id") String adasEventId,
        @sf.c_2("from_date") String fromDate,
        @sf.c_2("to_date") String toDate,
        @sf.c_2("Action") String action,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("EntityId") int entityId
    );

    /**
     * The Java name drops the "Trakzee" prefix that the server method name keeps; the path string
     * is the part that must match the server.
     */
    @o_2("mobileservice?method=getTrakzeeWorkHourReportDetail")
    Object getWorkHourReportDetail(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<WorkHourDetailItem>>> continuation);

    @o_2("mobileservice?method=getTrakzeeWorkHourReport")
    Object getTrakzeeWorkHourReport(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<WorkHourSummaryItem>>> continuation);

    /**
     * Widget calls all share the WidgetBean reply type, so a change to WidgetBean affects every
     * dashboard widget call.
     */
    @o_2("mobileservice?method=getDriverBehaviorWidgetData")
    Object getDriverBehaviorWidgetData(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getEfficiencySummary")
    Object getEfficiencySummary(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<EfficiencySummaryItem>>> continuation);

    @o_2("mobileservice?method=getZoneOverStayViolationWidgetData")
    Object getZoneOverStayViolationWidgetData(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getZallaVioWidgetData")
    Object getZallaVioWidgetData(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getUnwantedFleetUsage")
    Object getUnwantedFleetUsage(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getObjectTypeWidgetData")
    Object getObjectTypeWidgetData(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getOverSpeedSummary")
    Object getOverSpeedSummary(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<OverSpeedSummaryItem>>> continuation);

    @o_2("mobileservice?method=getFuelAbnormalDetail")
    Object getFuelAbnormalDetail(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<FuelAbnormalDetailsItem>>> continuation);

    /**
     * Field names here are camelCase, fromDate and vehicleId, unlike FromDate in other reports;
     * each must match what its server method reads.
     */
    @sf.e_2
    @o_2("mobileservice?method=getIdleSummary")
    Object getIdleSummary(
        @sf.c_2("userId") int userId,
        @sf.c_2("fromDate") String fromDate,
        @sf.c_2("toDate") String toDate,
        @sf.c_2("vehicleId") String vehicleId,
        @sf.c_2("Action") String action,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("EntityId") int entityId,
        wc.d_2<? super ApiResponse<ArrayList<IdleSummaryItem>>> continuation
    );

    @o_2("mobileservice?method=getExpenseSubTypeSummary")
    Object getExpenseSubTypeSummary(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<ExpenseSubtypeSummaryItem>>> continuation);

    @o_2("mobileservice?method=getFuelAndTollExtraData")
    Object getFuelAndTollExtraData(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<FuelAndTollExtraItem>> continuation);

    @o_2("mobileservice?method=getFleetMaintenanceReminderWidgetData")
    Object getFleetMaintenanceReminderWidgetData(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getTollTravelDistanceDetail")
    Object getTollTravelDistanceDetail(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<TollDistanceDetailItem>>> continuation);

    @o_2("mobileservice?method=getTrakzeeFuelConsumption")
    Object getTrakzeeFuelConsumption(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<FuelConsumptionItem>>> continuation);

    /**
     * Vehicle and geofence ids are ints here while many other calls send ids as strings; the form
     * value is the decimal text either way, but changing the Java type changes what callers must
     * supply.
     */
    @sf.e_2
    @o_2("mobileservice?method=getTrakzeeGeofenceDetailSummaryData")
    Object getTrakzeeGeofenceDetailSummaryData(
        @sf.c_2("UserId") int userId,
        @sf.c_2("VehicleId") int vehicleId,
        @sf.c_2("GeofenceId") int geofenceId,
        @sf.c_2("FromDate") String fromDate,
        @sf.c_2("ToDate") String toDate,
        @sf.c_2("Action") String action,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("EntityId") int entityId,
        wc.d_2<? super ApiResponse<ArrayList<GeofenceReportDetailItem>>> continuation
    );

    @sf.e_2
    @o_2("mobileservice?method=getTrakzeeGeofenceDetailMapData")
    Object getTrakzeeGeofenceDetailMapData(
        @sf.c_2("UserId") int userId,
        @sf.c_2("VehicleId") int vehicleId,
        @sf.c_2("GeofenceId") int geofenceId,
        @sf.c_2("ArrivalTime") long arrivalTime,
        @sf.c_2("DepartureTIme") long departureTime,
        wc.d_2<? super ApiResponse<GeofenceMapDetailItem>> continuation
    );

    /**
     * Returns the lb.e_2 wrapper, so the request runs only when that wrapper is collected or
     * executed.
     */
    @sf.e_2
    @o_2("mobileservice?method=getCreditReport")
    lb.e_2<ApiResponse<ArrayList<CreditItem>>> getCreditReport(
        @sf.c_2("UserId") int userId,
        @sf.c_2("FromDate") String fromDate,
        @sf.c_2("ToDate") String toDate,
        @sf.c_2("Action") String action,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("EntityId") int entityId
    );

    @o_2("mobileservice?method=getVehicleGeofenceDetail")
    Object getVehicleGeofenceDetail(@sf.a_2 y7.o_2 data,
            wc.d_2<? super ApiResponse<ArrayList<GeofenceVisitDetailItem>>> continuation);

    @o_2("mobileservice?method=getSOSViolationWidgetData")
    Object getSOSViolationWidgetData(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    @o_2("mobileservice?method=getOverWeightWidgetData")
    Object getOverWeightWidgetData(@sf.a_2 y7.o_2 data, wc.d_2<? super ApiResponse<WidgetBean>> continuation);

    /**
     * Uses UserId capitalised but fromDate and toDate in camelCase; the mix is what this server
     * method reads.
     */
    @sf.e_2
    @o_2("mobileservice?method=getDigitalPortSummary")
    Object getDigitalPortSummary(
        @sf.c_2("UserId") int userId,
        @sf.c_2("fromDate") String fromDate,
        @sf.c_2("toDate") String toDate,
        @sf.c_2("vehicleId") String vehicleId,
        @sf.c_2("Action") String action,
        @sf.c_2("SubAction") String subAction,
        @sf.c_2("ScreenId") String screenId,
        @sf.c_2("ScreenType") String screenType,
        @sf.c_2("EntityId") int entityId,
        wc.d_2<? super ApiResponse<ArrayList<DigitalPortSummaryItem>>> continuation
    );

    /**
     * Same reply type as getUserVehicle but a different server method, so the vehicle list can
     * differ between the two.
     */
    @o_2("mobileservice?method=getReportVehicle")
    Object getReportVehicle(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<ArrayList<VehicleItem>>> continuation
    );

    @o_2("mobileservice?method=getUserVehicle")
    Object getUserVehicle(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<ArrayList<VehicleItem>>> continuation
    );

    @o_2("mobileservice?method=getModelWiseDeviceWidgetData")
    Object getModelWiseDeviceWidgetData(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<WidgetBean>> continuation
    );

    @o_2("mobileservice?method=getLoadUnloadDetail")
    Object getLoadUnloadDetail(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiListResponse<ArrayList<LoadingUnloadingDetailItem>>> continuation
    );

    @o_2("mobileservice?method=getNonStopDrivingViolationWidgetData")
    Object getNonStopDrivingViolationWidgetData(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<WidgetBean>> continuation
    );

    /**
     * The Java name drops the "Trakzee" prefix of the server method; this call is parsed with the
     * ApiListResponse wrapper.
     */
    @o_2("mobileservice?method=getTrakzeeDriverJobSummaryReport")
    Object getDriverJobSummaryReport(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiListResponse<ArrayList<DriverJobSummaryItem>>> continuation
    );

    /**
     * Returns the lb.e_2 wrapper; getGPSDeviceModel2 below reaches the same server method as a
     * suspending call.
     */
    @sf.e_2
    @o_2("mobileservice?method=getGPSDeviceModel")
    lb.e_2<ApiResponse<ArrayList<DeviceTypeItem>>> getGPSDeviceModel(
        @sf.c_2("UserId") int userId,
        @sf.c_2("reseller_id") String resellerId,
        @sf.c_2("SubResellerId") String subResellerId
    );

    @o_2("mobileservice?method=getSummaryDriverEvent")
    Object getSummaryDriverEvent(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<ArrayList<AdasDmsObjectSummaryItem>>> continuation
    );

    /**
     * Same server method and fields as getGPSDeviceModel, but this variant suspends and takes a
     * continuation instead of returning the lb.e_2 wrapper, so both must keep matching field
     * names.
     */
    @sf.e_2
    @o_2("mobileservice?method=getGPSDeviceModel")
    Object getGPSDeviceModel2(
        @sf.c_2("UserId") int userId,
        @sf.c_2("reseller_id") String resellerId,
        @sf.c_2("SubResellerId") String subResellerId,
        wc.d_2<? super ApiResponse<ArrayList<DeviceTypeItem>>> continuation
    );

    /**
     * Branches are looked up by company, with the company id sent as a string.
     */
    @sf.e_2
    @o_2("mobileservice?method=getBranch")
    Object getBranch(
        @sf.c_2("UserId") int userId,
        @sf.c_2("CompanyId") String companyId,
        wc.d_2<? super ApiResponse<ArrayList<BranchItem>>> continuation
    );

    /**
     * The user field here is spelled "userId" while most form calls use "UserId"; the field name
     * is what the server reads, so keep the spelling per method rather than unifying it.
     */
    @sf.e_2
    @o_2("mobileservice?method=getCompany")
    Object getCompany2(
        @sf.c_2("userId") int userId,
        @sf.c_2("reseller_id") String resellerId,
        @sf.c_2("SubResellerId") String subResellerId,
        wc.d_2<? super ApiResponse<ArrayList<CompanyDataItem>>> continuation
    );

    /**
     * Returns j_2 rather than suspending; the request runs when the caller subscribes to or
     * executes the returned j_2, not when this method is called.
     */
    @sf.e_2
    @o_2("mobileservice?method=getCommandStatus")
    j_2<ApiResponse<StatusCommandBean>> getCommandStatus(
        @sf.c_2("UserId") int userId,
        @sf.c_2("VehicleId") int vehicleId
    );

    /**
     * Unlike getCommandStatus, this call sends snake_case field names, user_id and vehicle_id,
     * which the server reads as written.
     */
    @sf.e_2
    @o_2("mobileservice?method=getDoorCommandStatus")
    j_2<ApiResponse<StatusCommandBean>> getDoorCommandStatus(
        @sf.c_2("user_id") int userId,
        @sf.c_2("vehicle_id") int vehicleId
    );

    @o_2("mobileservice?method=getElockUnlockDetail")
    Object getElockUnlockDetail(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiListResponse<ArrayList<LockUnlockDetailItem>>> continuation
    );

    /**
     * calculate_for_invoice and initial_payment go out as form text of the boolean and double, so
     * an initial payment of 0 is still sent, as "0.0", rather than left out.
     */
    @sf.e_2
    @o_2("mobileservice?method=getChargesOfRent")
    lb.e_2<ApiResponse<VehicleRentItem>> getChargesOfRent(
        @sf.c_2("UserId") int userId,
        @sf.c_2("vehicle_id") String vehicleId,
        @sf.c_2("type") String type,
        @sf.c_2("calculate_for_invoice") boolean calculateForInvoice,
        @sf.c_2("invoice_no") int invoiceNo,
        @sf.c_2("return_time") String returnTime,
        @sf.c_2("rent_time") String rentTime,
        @sf.c_2("duration_date") String durationDate,
        @sf.c_2("initial_payment") double initialPayment,
        @sf.c_2("duration") String duration
    );

    @o_2("mobileservice?method=getBatteryTripReport")
    Object getBatteryTripReport(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<ArrayList<TripEVSummaryItem>>> continuation
    );

    /**
     * All filter ids except the user go out as strings.
     */
    @sf.e_2
    @o_2("mobileservice?method=getUserData")
    lb.e_2<ApiResponse<ArrayList<UserBean>>> getUserData(
        @sf.c_2("UserId") int userId,
        @sf.c_2("CompanyId") String companyId,
        @sf.c_2("VehicleId") String vehicleId,
        @sf.c_2("BranchId") String branchId
    );

    @o_2("mobileservice?method=getFenceInsideTravel")
    Object getFenceInsideTravel(
        @sf.a_2 y7.o_2 data,
        wc.d_2<? super ApiResponse<ArrayList<FenceInsideTravel>>> continuation
    );

    /**
     * The "For" field picks which history to return; both methods that post to this server method
     * send it the same way.
     */
    @sf.e_2
    @o_2("mobileservice?method=getImmobilizeAndSecurityHistory")
    j_2<ApiResponse<ArrayList<HistoryBean>>> getImmobilizeAndSecurityHistory(
        @sf.c_2("UserId") int userId,
        @sf.c_2("VehicleId") int vehicleId,
        @sf.c_2("For") String forValue
    );

    /**
     * This posts to the same server method with the same fields as
     * getImmobilizeAndSecurityHistory, so both return the same data; keep their field names in
     * step if either changes.
     */
    @sf.e_2
    @o_2("mobileservice?method=getImmobilizeAndSecurityHistory")
    j_2<ApiResponse<ArrayList<HistoryBean>>> fetchImmobilizeAndSecurityHistory(
        @sf.c_2("UserId") int userId,
        @sf.c_2("VehicleId") int vehicleId,
        @sf.c_2("For") String forValue
    );

    // region ==================== Generic POST (Dynamic URL) ====================

    @o_2
    Object postToUrl(
        @y_2 String url,
        @sf.a_2 y7.i_2 body,
        wc.d_2<? super ApiResponse<Object>> continuation
    );

    // endregion
}
