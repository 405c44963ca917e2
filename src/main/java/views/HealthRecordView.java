/*
 * Screen contract that receives four kinds of stored records as lists (day records, make-love
 * entries, temperatures and weights), plus a flag for when there is nothing to show.
 */
package views;

import com.app.dao.module.DayRecord;
import com.app.dao.module.MakeLove;
import com.app.dao.module.Temperature;
import com.app.dao.module.Weight;
import java.util.List;
import base.BaseView;

public interface HealthRecordView extends BaseView {
    void setEmpty(boolean empty);
    void showDayRecords(List<DayRecord> dayRecords);
    void showMakeLoveRecords(List<MakeLove> makeLoves);
    void showTemperatures(List<Temperature> temperatures);
    void showWeights(List<Weight> weights);
}
