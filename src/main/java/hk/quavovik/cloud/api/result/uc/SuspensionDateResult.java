package hk.quavovik.cloud.api.result.uc;

import hk.quavovik.cloud.api.result.RestfulResult;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * The days on which no car can be booked, as "yyyy-M-d" texts. Parsed like a RestfulResult.
 */
public class SuspensionDateResult extends RestfulResult<String[]> {

    @Override
    public void parse(Type[] types, Response response) throws Exception {
        super.parse(new Type[]{String[].class}, response);
    }
}
