package app.service;

import com.app.dao.module.Aunt;
import com.app.module.BaseProtocol;
import com.app.module.protocol.AuntListP;

/**
 * Results are returned directly; list and batch calls take the records as JSON.
 */
public interface AuntService {
    AuntListP fetchAuntList(String json);

    BaseProtocol delete(String id);

    AuntListP createBatch(String json);

    BaseProtocol update(Aunt aunt);
}
