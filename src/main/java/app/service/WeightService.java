package app.service;

import com.app.dao.module.Weight;
import com.app.module.BaseProtocol;
import com.app.module.protocol.WeightListP;

/**
 * List and batch calls take the records as JSON, and update takes the whole Weight.
 */
public interface WeightService {
    WeightListP fetchWeightList(String json);

    WeightListP createBatch(String json);

    BaseProtocol delete(String id);

    BaseProtocol update(Weight weight);
}
