<?php
// Stand-in for the app's server (see README.md beside it).
include __DIR__ . '/../usr/list.php';
