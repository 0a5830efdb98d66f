package model;

public class FilterItem {
}
