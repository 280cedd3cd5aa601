/*
 * Collects every endpoint the app calls as a static final string, each one being BASE_URL followed
 * by a relative path under api/, soap/ or pages/, so changing that single value moves the whole
 * app to another server. Several names are aliases holding the same string, so comparing a reply's
 * URL with any one alias also matches the others. Constants are grouped by feature (account, stops
 * and routes, timetables, live tracking, fares, smart cards, grievances, emergency, content), and
 * a constant's group says nothing about its path prefix.
 */
package com.pelnovan.nmpml.constants;

/**
 * Every backend URL, built on the one base URL. BASE_URL is the setting that points the app at its
 * server (this machine: the stand-in in stubs/server listens on this port). All members stay
 * compile-time constants because HomeActivity switches on them, and screens tell replies apart by
 * URL, so URLs of one screen differ.
 */
public class ApiConstants {
    /**
     * Every path below is appended with no leading slash, so this value must keep its trailing
     * slash, or each URL loses the separator between the port and the path. It must also stay a
     * constant expression, so that the concatenations below remain constants usable as switch case
     * labels.
     */
    public static final String BASE_URL = "http://127.0.0.1:8089/";

    // account
    public static final String REGISTER_USER = BASE_URL + "api/RegisterUser";
    public static final String OTP_VERIFY = BASE_URL + "api/VerifyOtp";
    public static final String OTP_RESEND = BASE_URL + "api/ResendOtp";
    /**
     * Targets the SendForgotPasswordOtp path, while SEND_FORGOT_PASSWORD_OTP further down targets
     * the ResendForgotPasswordOtp path; choose between the two by path, not by name.
     */
    public static final String SEND_OTP = BASE_URL + "api/SendForgotPasswordOtp";
    public static final String VERIFY_FORGOT_PASSWORD_OTP = BASE_URL + "api/VerifyForgotPasswordOtp";
    public static final String SEND_FORGOT_PASSWORD_OTP = BASE_URL + "api/ResendForgotPasswordOtp";
    public static final String RESET_PASSWORD = BASE_URL + "api/ResetPassword";
    public static final String CHANGE_PASSWORD_URL = BASE_URL + "api/ChangePassword";
    /**
     * Its path differs from CHANGE_PASSWORD_URL's, so a screen can tell the two replies apart by
     * URL.
     */
    public static final String CHANGE_PASSWORD_OTP_URL = BASE_URL + "api/CheckChangePasswordOtp";
    public static final String UPDATE_AADHAR_DETAILS = BASE_URL + "api/UpdateAadharDetails";
    public static final String ACTIVATE_ACCOUNT = BASE_URL + "api/ActivateAccount";
    public static final String LOGOUT = BASE_URL + "api/Logout";
    public static final String VERIFY_LOGIN_OTP = BASE_URL + "api/VerifyLoginOtp";
    public static final String USER_DEVICE_DETAILS = BASE_URL + "api/UserDeviceDetails";
    /** User login (LoginActivity): username (mobile), password (sha256 hex), device_id; replies LoginUserResponse. */
    public static final String LOGIN_USER_URL = BASE_URL + "api/Login";
    // user (AVLS) token: one operation under four names
    public static final String USER_TOKEN = BASE_URL + "api/UserToken";
    /**
     * TOKEN_URL, USER_TOKEN_URL and AVLS_TOKEN_URL all equal USER_TOKEN, so a switch may use only
     * one of these four as a case label, and a reply to any of them matches all four.
     */
    public static final String TOKEN_URL = USER_TOKEN;
    public static final String USER_TOKEN_URL = USER_TOKEN;
    public static final String AVLS_TOKEN_URL = USER_TOKEN;
    // ticketing (AFCS) login: one operation under four names
    public static final String AUTH_REQUEST = BASE_URL + "api/Authenticate";
    /**
     * LOGIN_API, LOGIN_API_URL and LOGIN_URL equal AUTH_REQUEST, so at most one of the four can
     * appear as a case in one switch; LOGIN_USER_URL is a different path.
     */
    public static final String LOGIN_API = AUTH_REQUEST;
    public static final String LOGIN_API_URL = AUTH_REQUEST;
    public static final String LOGIN_URL = AUTH_REQUEST;

    // stops and routes
    public static final String NEAR_BY_STOPS = BASE_URL + "api/NearByStops";
    public static final String SEARCH_STATIONS = BASE_URL + "api/SearchStations";
    /**
     * Differs from SEARCH_STATIONS only by the final "s" of the path, so the two are separate URLs
     * and separate switch cases.
     */
    public static final String SEARCH_STATION_URL = BASE_URL + "api/SearchStation";
    public static final String STATIONS_LIST = BASE_URL + "api/StationsList";
    public static final String ALL_SERVICE_TYPES = BASE_URL + "api/AllServiceTypes";
    public static final String GET_RECENT_SEARCHES = BASE_URL + "api/RecentSearches";
    public static final String ADD_FAVOURITE = BASE_URL + "api/AddFavourite";
    public static final String TIME_SLOTS_URL = BASE_URL + "api/TimeSlots";
    public static final String ALL_ROUTES_URL = BASE_URL + "api/AllRoutes";
    public static final String SEARCHED_ROUTE_URL = BASE_URL + "api/RouteTrips";
    public static final String GET_STATION_NAME_SMS = BASE_URL + "api/StopCodes";
    public static final String SEND_STOP_CODE_REQUEST = BASE_URL + "api/SendStopCodes";
    /**
     * From here the group uses soap/ paths, still joined to the same base, so the server must
     * answer both the api/ and soap/ prefixes.
     */
    public static final String CITY_LIST_URL = BASE_URL + "soap/CityList";
    public static final String LOCATION_URL = BASE_URL + "soap/Location";
    public static final String FAVOURITE_URL = BASE_URL + "soap/Favourite";
    public static final String ROUTE_BY_ID_URL = BASE_URL + "soap/BusesByRouteId";
    public static final String SOURCE_DEST_ROUTES_URL = BASE_URL + "soap/SourceDestRoutes";
    public static final String SET_FAVOURITE_ROUTES_ENDPOINT = BASE_URL + "soap/SetFavouriteRoutes";
    /**
     * An api/ path listed after the soap/ ones; within a group the prefixes are mixed.
     */
    public static final String ROUTE_DETAILS_URL = BASE_URL + "api/RouteDetailsForPass";

    // timetables, trips, schedules
    public static final String SCHEDULE_BUSES = BASE_URL + "api/ScheduleBuses";
    public static final String DESTINATIONS_AND_TIMES = BASE_URL + "api/DestinationsAndTimes";
    public static final String ROUTES_BETWEEN_STATIONS_URL = BASE_URL + "api/RoutesBetweenStations";
    public static final String END_TO_END_ROUTES_URL = BASE_URL + "api/EndToEndRoutes";
    public static final String TRIP_DETAILS_URL = BASE_URL + "api/TripDetails";
    public static final String GET_ALL_STATIONS_FROM_SCHEDULE_NO = BASE_URL + "api/StationsFromScheduleNo";
    /** Last week's arrivals of one trip at one stop (LastWeekSpinnerListener): routeid, tripid, stationid. */
    public static final String LAST_WEEK_PUNCTUALITY = BASE_URL + "api/LastWeekPunctuality";
    public static final String TIME_TABLE_URL = BASE_URL + "api/TimeTable";
    /**
     * Targets the TimeTablePdf path, which is distinct from TIME_TABLE_URL, so both can be
     * separate switch cases.
     */
    public static final String TIME_TABLE_SERVICE_URL = BASE_URL + "api/TimeTablePdf";
    /**
     * A soap/ path in the timetable group; like ROUTE_POLYGON_ENDPOINT, it shares the same base
     * URL.
     */
    public static final String SOAP_SERVICE_URL = BASE_URL + "soap/ScheduleAndRunningVehicles";
    public static final String ROUTE_POLYGON_ENDPOINT = BASE_URL + "soap/RoutePolygon";
    public static final String ALERTS_URL = BASE_URL + "api/Alerts";

    // live tracking
    public static final String ALL_VEHICLE_LIST = BASE_URL + "api/AllVehicles";
    public static final String VEHICLE_DETAILS = BASE_URL + "api/VehicleDetails";
    public static final String VEHICLE_LIVE_LOCATION = BASE_URL + "api/VehicleLiveLocation";
    public static final String ROUTE_PATH = BASE_URL + "api/RoutePath";
    /**
     * The two soap/ endpoints in the tracking group, which otherwise uses api/ paths.
     */
    public static final String BUS_TRACKER_ENDPOINT = BASE_URL + "soap/BusTracker";
    public static final String ADD_REPORT_ENDPOINT = BASE_URL + "soap/AddReport";

    // fares, passes, tickets
    public static final String FARE_CIRCULAR_URL = BASE_URL + "api/FareCirculars";
    public static final String PASS_FREQUENCY_TYPES_URL = BASE_URL + "api/PassFrequencyTypes";
    public static final String PASS_FARE_URL = BASE_URL + "api/PassFare";
    public static final String PURCHASE_PASS_URL = BASE_URL + "api/PurchasePass";
    public static final String TICKET_FARE_URL = BASE_URL + "api/TicketFare";
    public static final String PURCHASE_TICKET_URL = BASE_URL + "api/PurchaseTicket";
    public static final String HASH_BASE_URL = BASE_URL + "api/CardNoHash";
    /**
     * Same string as HASH_BASE_URL, so the two names are interchangeable and cannot both label
     * cases in one switch.
     */
    public static final String CARD_NO_HASH_URL = HASH_BASE_URL;
    public static final String PASS_API_URL = BASE_URL + "api/UserPassHistory";
    /**
     * Points to an HTML page under pages/, not to an api/ endpoint, so its reply is a page rather
     * than a JSON envelope.
     */
    public static final String RENEW_PASS_URL = BASE_URL + "pages/renew-pass.html";
    public static final String GET_QR_CODE_URL = BASE_URL + "api/QrCode";
    /**
     * Equal to GET_QR_CODE_URL; the same one-case-per-switch rule as the other aliases applies.
     */
    public static final String GET_QR_CODE_API = GET_QR_CODE_URL;
    public static final String TICKET_HISTORY_API = BASE_URL + "api/TicketHistory";

    // smart cards
    public static final String SEND_CARD_OTP_URL = BASE_URL + "api/SendCardOtp";
    public static final String VERIFY_CARD_OTP_URL = BASE_URL + "api/VerifyCardOtp";
    public static final String REPLACE_CARD_REQUEST_URL = BASE_URL + "api/ReplaceCardRequest";
    public static final String SMART_REPLACE_CARD = BASE_URL + "api/ReplaceCard";
    public static final String SMART_CARD_REGISTRATION = BASE_URL + "api/SmartCardRegistration";
    public static final String APPLIED_CARD_LIST = BASE_URL + "api/AppliedCards";
    public static final String GET_CARD_CATEGORY_BY_TYPE = BASE_URL + "api/CardCategoryByType";
    public static final String GET_CARD_ISSUANCE_TYPE = BASE_URL + "api/CardIssuanceTypes";
    public static final String GET_COUNTRY_STATE_CITY = BASE_URL + "api/CountryStateCity";
    public static final String GET_ID_PROOF_TYPES = BASE_URL + "api/IdProofTypes";
    // masters and card data that the smart-card holder methods (ScreenHelpers.requestReplaceCardReasons, ScreenHelpers.requestCspCenters)
    // and the linked-card / top-up screens load
    public static final String REPLACE_CARD_REASONS_URL = BASE_URL + "api/ReplacementReasons";
    public static final String CSP_CENTERS_URL = BASE_URL + "api/CspCenters";
    /**
     * The three URLs just above and the ones down to CARD_SETTING_URL all have distinct paths, so
     * each reply can be identified by its URL alone.
     */
    public static final String SMART_CARD_DETAILS_URL = BASE_URL + "api/SmartCardDetails";
    public static final String TOP_UP_AMOUNTS_URL = BASE_URL + "api/TopUpAmounts";
    public static final String INSERT_TOP_UP_URL = BASE_URL + "api/InsertTopUpTxn";
    public static final String CARD_TRANSACTIONS_URL = BASE_URL + "api/CardTransactions";
    public static final String CARD_SETTING_URL = BASE_URL + "api/CardSetting";

    // grievances and feedback
    public static final String CATEGORY_URL = BASE_URL + "api/GrievanceCategories";
    public static final String SUBCATEGORY_URL = BASE_URL + "api/GrievanceSubCategories";
    public static final String SUB_PRIORITY_URL = BASE_URL + "api/GrievancePriorities";
    public static final String BUS_URL = BASE_URL + "api/GrievanceBuses";
    public static final String ROUTE_URL = BASE_URL + "api/GrievanceRoutes";
    public static final String BUS_STOP_URL = BASE_URL + "api/GrievanceStops";
    public static final String CATEGORY_BUS_STOP_URL = BASE_URL + "api/GrievanceCategoryStops";
    public static final String RAISE_TICKET_URL = BASE_URL + "api/RaiseTicket";
    /** The user's grievances (MyGrievanceActivity): userid; reopen with remarks, accept with rating and remarks: ticketid. */
    public static final String MY_GRIEVANCES_URL = BASE_URL + "api/MyGrievances";
    public static final String REOPEN_GRIEVANCE_URL = BASE_URL + "api/ReopenGrievance";
    public static final String ACCEPT_GRIEVANCE_URL = BASE_URL + "api/AcceptGrievance";
    /**
     * The feedback endpoints use soap/ paths, while the grievance ones above use api/.
     */
    public static final String FEEDBACK_QUESTIONS_ENDPOINT = BASE_URL + "soap/FeedbackQuestions";
    public static final String INSERT_FEEDBACK_ENDPOINT = BASE_URL + "soap/InsertFeedback";

    // emergency
    public static final String EMERGENCY_MESSAGE = BASE_URL + "api/EmergencyMessage";
    /**
     * A soap/ path filed in the emergency group beside the api/ EMERGENCY_MESSAGE.
     */
    public static final String SERVICE_URL = BASE_URL + "soap/Service";

    // content pages
    public static final String ABOUT_US_URL = BASE_URL + "pages/about.html";
    /**
     * Same page as ABOUT_US_URL with the -mr suffix; callers pick one of the two themselves.
     */
    public static final String ABOUT_US_URL_MR = BASE_URL + "pages/about-mr.html";
    public static final String TERMS_CONDITION_URL = BASE_URL + "pages/terms.html";
    /**
     * Ends with the query key lan=, so callers append a language code: appending "en" yields
     * …Announcements?lan=en, and used alone it sends an empty lan value.
     */
    public static final String ANNOUNCEMENTS_URL = BASE_URL + "api/Announcements?lan=";
    /** The update check of com.dradaria.checkappversion asks this server too. */
    public static final String CHECK_VERSION_URL = BASE_URL + "api/ProjectVersion/CheckVersion";
}
