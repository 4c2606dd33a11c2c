/* Stand-in for Datafye's shared message com.nv.datafye.roe.EODMessage (the end-of-day signal; Datafye's message library is not served by any registry), written from this service's calls. */
package com.nv.datafye.roe;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.neeve.sma.MessageView;

public final class EODMessage implements MessageView
{
    private static final ObjectMapper _mapper = new ObjectMapper().configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    public static final EODMessage create()
    {
        return new EODMessage();
    }

    /* The message's own fields as JSON */
    public final String toJsonString()
    {
        try {
            return _mapper.writeValueAsString(this);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
