/*
 * Inspection reports: list, delete and batch create, each returning its result directly, with list
 * and batch taking JSON.
 */
package app.service;

import com.app.module.BaseProtocol;
import com.app.module.protocol.InspectionReportListP;

public interface InspectionReportService {
    InspectionReportListP fetchInspectionReportList(String json);

    BaseProtocol delete(String id);

    InspectionReportListP createBatch(String json);
}
