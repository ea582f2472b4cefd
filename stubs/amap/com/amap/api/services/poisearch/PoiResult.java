// Stand-in for the AMap SDK: the result of a keyword POI search (the app never asks for one).
package com.amap.api.services.poisearch;

public class PoiResult {
}
