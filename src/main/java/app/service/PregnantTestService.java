package app.service;

import com.app.module.BaseProtocol;
import com.app.module.protocol.PregnantTestPageListP;

/**
 * Results are returned directly; only list, page and delete are offered.
 */
public interface PregnantTestService {
    PregnantTestPageListP fetchPregnantTestList(String search);

    PregnantTestPageListP fetchPregnantTestPage(String search);

    BaseProtocol delete(String id);
}
