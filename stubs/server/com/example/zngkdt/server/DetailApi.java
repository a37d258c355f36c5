// Part of the server stand-in (stubs/server): the endpoints of one part of the shop's API.
package com.example.zngkdt.server;

public class DetailApi {
}
