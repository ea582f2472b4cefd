package hk.quavovik.cloud.api.payload.uc;

/**
 * The address that UCApi.setDefaultAddress sends.
 */
public class AddressPayload {
}
