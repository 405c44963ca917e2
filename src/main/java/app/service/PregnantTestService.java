package app.service;

import com.app.module.BaseProtocol;
import com.app.module.protocol.PregnantTestPageListP;

/**
 * Results are returned directly; only list, batch and delete are offered.
 */
public interface PregnantTestService {
    PregnantTestPageListP fetchPregnantTestList(String json);

    PregnantTestPageListP createBatch(String json);

    BaseProtocol delete(String id);
}
