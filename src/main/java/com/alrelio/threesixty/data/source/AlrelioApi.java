/*
 * Declares no methods; its whole contract is inherited from ApiService.
 */
package com.alrelio.threesixty.data.source;

import com.alrelio.threesixty.webservice.ApiService;

public interface AlrelioApi extends ApiService {
}
