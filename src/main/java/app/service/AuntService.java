package app.service;

import com.app.dao.module.Aunt;
import com.app.module.BaseProtocol;
import com.app.module.protocol.AuntListP;

/**
 * Results are returned directly; list and page lookups take a search string.
 */
public interface AuntService {
    AuntListP fetchAuntList(String search);

    BaseProtocol delete(String id);

    AuntListP fetchAuntPage(String search);

    BaseProtocol update(Aunt aunt);
}
