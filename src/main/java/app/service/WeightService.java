package app.service;

import com.app.dao.module.Weight;
import com.app.module.BaseProtocol;
import com.app.module.protocol.WeightListP;

/**
 * Search strings drive list and page lookups, and update takes the whole Weight.
 */
public interface WeightService {
    WeightListP fetchWeightList(String search);

    WeightListP fetchWeightPage(String search);

    BaseProtocol delete(String id);

    BaseProtocol update(Weight weight);
}
