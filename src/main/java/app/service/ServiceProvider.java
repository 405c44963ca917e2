/*
 * Static lookup that binds each service interface to one implementation in app.api. Each getter
 * returns that class's getInstance() on every call and keeps no reference itself, so which
 * instance callers get depends on those classes.
 */
package app.service;

import app.api.AuntApiImpl;
import app.api.ChatApiImpl;
import app.api.CustomRecordApiImpl;
import app.api.DayRecordApiImpl;
import app.api.InspectionReportApiImpl;
import app.api.IntegralApiImpl;
import app.api.MakeLoveApiImpl;
import app.api.OssUploader;
import app.api.PregnantTestPageApiImpl;
import app.api.ProductApiImpl;
import app.api.RouterImpl;
import app.api.TemperatureApi;
import app.api.UserApi;
import app.api.WeightApi;

/**
 * 全局服务
 */

public class ServiceProvider {
    /**
     * The facade is backed by RouterImpl.
     */
    public static AppFacade getAppFacade(){
        return RouterImpl.getInstance();
    }

    public static AuntService getAuntService(){
        return AuntApiImpl.getInstance();
    }

    public static ChatService getChatService(){
        return ChatApiImpl.getInstance();
    }


    public static CustomRecordService getCustomRecordService(){
        return CustomRecordApiImpl.getInstance();
    }


    public static DayRecordService getDayRecordService(){
        return DayRecordApiImpl.getInstance();
    }

    public static InspectionReportService getInspectionReportService(){
        return InspectionReportApiImpl.getInstance();
    }

    /**
     * IntegralTaskService is implemented by IntegralApiImpl.
     */
    public static IntegralTaskService getIntegralTaskService(){
        return IntegralApiImpl.getInstance();
    }

    public static MakeLoveService getMakeLoveService(){
        return MakeLoveApiImpl.getInstance();
    }

    /**
     * PregnantTestService is implemented by PregnantTestPageApiImpl.
     */
    public static PregnantTestService getPregnantTestService(){
        return PregnantTestPageApiImpl.getInstance();
    }

    public static ProductService getProductService(){
        return ProductApiImpl.getInstance();
    }

    /**
     * AppService, including its upload methods, is implemented by OssUploader.
     */
    public static AppService getAppService(){
        return OssUploader.getInstance();
    }


    /**
     * TemperatureApi, UserApi and WeightApi back the last three services.
     */
    public static TemperatureService getTemperatureService(){
        return TemperatureApi.getInstance();
    }

    public static UserService getUserService(){
        return UserApi.getInstance();
    }

    public static WeightService getWeightService(){
        return WeightApi.getInstance();
    }

}
