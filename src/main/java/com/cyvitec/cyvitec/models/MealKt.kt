package com.cyvitec.cyvitec.models
