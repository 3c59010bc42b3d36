package com.alrelio.threesixty.data.models

/**
 * Device description kept by DeviceIdentifier; it carries no fields yet.
 */
class Device
