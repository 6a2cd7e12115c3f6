<?php
// Stand-in for the app's server (see README.md beside it).
echo date('m/d,h:i');
