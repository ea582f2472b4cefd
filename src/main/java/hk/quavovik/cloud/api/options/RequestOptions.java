/*
 * Holds a URL, an HTTP method name and an ordered, mutable list of ParameterOptions. clone gives
 * each parameter its own copy through ParameterOptions.clone. merge layers several option sets,
 * letting later ones override URL and method and append their parameters.
 */
package hk.quavovik.cloud.api.options;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class RequestOptions implements Cloneable {
    private String url;
    private String method;

    private List<ParameterOptions> parameters = new ArrayList<>();

    /**
     * Starts from a clone of the first argument. For each later argument it replaces url or method
     * only when that value is not blank (null, empty or whitespace), and appends its parameters by
     * reference, without cloning or removing duplicates. Example: merge(a{url=/x, GET}, b{url=" ",
     * POST}) gives /x and POST. Calling it with no arguments throws
     * ArrayIndexOutOfBoundsException.
     */
    public static RequestOptions merge(RequestOptions... optionss) {
        try {
            RequestOptions options = optionss[0].clone();
            for (int i = 1; i < optionss.length; i++) {
                if (StringUtils.isNotBlank(optionss[i].getUrl())) options.setUrl(optionss[i].getUrl());
                if (StringUtils.isNotBlank(optionss[i].getMethod())) options.setMethod(optionss[i].getMethod());
                for (ParameterOptions parameter : optionss[i].getParameters()) options.getParameters().add(parameter);
            }
            return options;
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public List<ParameterOptions> getParameters() {
        return parameters;
    }

    public void setParameters(List<ParameterOptions> parameters) {
        this.parameters = parameters;
    }

    @Override
    protected RequestOptions clone() throws CloneNotSupportedException {
        RequestOptions options = new RequestOptions();
        options.setUrl(getUrl());
        options.setMethod(getMethod());
        for (ParameterOptions parameter : getParameters()) options.getParameters().add(parameter.clone());
        return options;
    }
}
