package app.service;

import com.app.dao.module.Temperature;
import com.app.module.BaseProtocol;
import com.app.module.protocol.TemperatureListP;

/**
 * List and batch take the records as JSON, delete takes an id, update takes the whole entity.
 */
public interface TemperatureService {
    TemperatureListP fetchTemperatureList(String json);

    TemperatureListP createBatch(String json);

    BaseProtocol delete(String id);

    BaseProtocol update(Temperature temperature);
}
