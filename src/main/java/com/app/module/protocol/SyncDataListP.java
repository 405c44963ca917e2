/*
 * Bundles eight independent lists into a single BaseProtocol object: Aunt, CustomRecord,
 * DayRecord, InspectionReport, MakeLove, PregnantTestPage, Temperature and Weight records. Each
 * list has its own getter and setter pair that stores and returns the reference exactly as given,
 * with no copying or checking. A list that is never set stays null. Readers must therefore handle
 * a null list, as well as an empty one, separately for each type.
 */
package com.app.module.protocol;

import com.app.dao.module.Aunt;
import com.app.dao.module.CustomRecord;
import com.app.dao.module.DayRecord;
import com.app.dao.module.InspectionReport;
import com.app.dao.module.MakeLove;
import com.app.dao.module.PregnantTestPage;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import com.app.module.BaseProtocol;

import java.util.List;

public class SyncDataListP extends BaseProtocol {
    private List<Aunt> aunts;
    private List<CustomRecord> customRecords;
    private List<DayRecord> dayRecords;
    private List<InspectionReport> inspectionReports;
    private List<MakeLove> makeLoves;
    /**
     * The field, getter and setter all use the spelling pregnantTestPapes, so keep all three in
     * step when renaming any of them.
     */
    private List<PregnantTestPage> pregnantTestPapes;
    private List<Temperature> temperatures;
    private List<Weight> weights;

    /**
     * Each getter returns the live list, so changes made through a returned list alter this
     * object's contents directly.
     */
    public List<Aunt> getAunts() {
        return aunts;
    }

    public List<CustomRecord> getCustomRecords() {
        return customRecords;
    }

    public List<DayRecord> getDayRecords() {
        return dayRecords;
    }

    public List<InspectionReport> getInspectionReports() {
        return inspectionReports;
    }

    public List<MakeLove> getMakeLoves() {
        return makeLoves;
    }

    public List<PregnantTestPage> getPregnantTestPapes() {
        return pregnantTestPapes;
    }

    public List<Temperature> getTemperatures() {
        return temperatures;
    }

    public List<Weight> getWeights() {
        return weights;
    }

    public void setAunts(List<Aunt> aunts) {
        this.aunts = aunts;
    }

    public void setCustomRecords(List<CustomRecord> customRecords) {
        this.customRecords = customRecords;
    }

    public void setDayRecords(List<DayRecord> dayRecords) {
        this.dayRecords = dayRecords;
    }

    public void setInspectionReports(List<InspectionReport> inspectionReports) {
        this.inspectionReports = inspectionReports;
    }

    public void setMakeLoves(List<MakeLove> makeLoves) {
        this.makeLoves = makeLoves;
    }

    public void setPregnantTestPapes(List<PregnantTestPage> pregnantTestPapes) {
        this.pregnantTestPapes = pregnantTestPapes;
    }

    public void setTemperatures(List<Temperature> temperatures) {
        this.temperatures = temperatures;
    }

    public void setWeights(List<Weight> weights) {
        this.weights = weights;
    }
}
