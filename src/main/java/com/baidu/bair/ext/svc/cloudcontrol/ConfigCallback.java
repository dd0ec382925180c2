/*
 * Receives a list of parsed cloud-control responses and answers with a Boolean.
 */
package com.baidu.bair.ext.svc.cloudcontrol;

import java.util.List;

public interface ConfigCallback {

    Boolean onCloudControlResult(List<CloudControlResponse> responses);

}
