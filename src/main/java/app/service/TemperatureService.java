package app.service;

import com.app.dao.module.Temperature;
import com.app.module.BaseProtocol;
import com.app.module.protocol.TemperatureListP;

/**
 * List and page take a search string, delete takes an id, update takes the whole entity.
 */
public interface TemperatureService {
    TemperatureListP fetchTemperatureList(String search);

    TemperatureListP fetchTemperaturePage(String search);

    BaseProtocol delete(String id);

    BaseProtocol update(Temperature temperature);
}
