package com.config.config;

public interface NetworkStatusCode {
     /**
      * Http status code for bad request
     */
     int BAD_REQUEST = 400;
     /**
      * Http status code for unauthorized request
     */
     int UNAUTHORIZED = 401;
     /**
      * Http status code for forbidden request
     */
     int FORBIDDEN = 403;
     /**
      * Http status code for not found
     */
     int NOT_FOUND = 404;
     /**
      * Http status code for request timeout
     */
     int REQUEST_TIMEOUT = 408;
     /**
      * Http status code for success
     */
     int SUCCESS = 200;
     /**
      * Http status code for too many requests
     */
     int TOO_MANY_REQUESTS = 429;
     /**
      * Http status code for internal server err
     */
     int INTERNAL_SERVER_ERROR = 500;
     /**
      * Http status code for bad gateway
     */
     int BAD_GATEWAY = 502;
     /**
      * Http status code for service unavailable
     */
     int SERVICE_UNAVAILABLE = 503;
     /**
      * Http status code for gateway timeout
     */
     int GATEWAY_TIMEOUT = 504;

}
